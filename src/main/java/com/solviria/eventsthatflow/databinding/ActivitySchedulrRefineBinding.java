/*
 * Holds the views of the activity_schedulr_refine layout, including two FilterSectionView fields
 * and one included app bar binding. The static inflate and bind overloads all resolve through
 * ViewDataBinding with R.layout.activity_schedulr_refine. They use
 * DataBindingUtil.getDefaultComponent() unless a component is passed to a deprecated overload. The
 * protected constructor stores the views found by its subclass and links the app bar binding as a
 * child.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView;

public abstract class ActivitySchedulrRefineBinding extends ViewDataBinding {
  @NonNull
  public final View headerLayout;

  /**
   * Nested binding of the app bar include; the constructor registers it as a contained binding.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final FilterSectionView presenterFlow;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final FilterSectionView trackFlow;

  @NonNull
  public final TextView vLabelFilter;

  /**
   * The subclass passes 1 for _localFieldCount, the single observed include.
   */
  protected ActivitySchedulrRefineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View headerLayout, AppbarBinding includeAppBar,
      ConstraintLayout mainContainer, FilterSectionView presenterFlow, ScrollView svMain,
      FilterSectionView trackFlow, TextView vLabelFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.includeAppBar = includeAppBar;
    // Links the app bar binding to this one so it is treated as part of this binding's tree.
    setContainedBinding(this.includeAppBar);
    this.mainContainer = mainContainer;
    this.presenterFlow = presenterFlow;
    this.svMain = svMain;
    this.trackFlow = trackFlow;
    this.vLabelFilter = vLabelFilter;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ActivitySchedulrRefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySchedulrRefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySchedulrRefineBinding>inflateInternal(inflater, R.layout.activity_schedulr_refine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static ActivitySchedulrRefineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySchedulrRefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySchedulrRefineBinding>inflateInternal(inflater, R.layout.activity_schedulr_refine, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_schedulr_refine, using the default component.
   */
  @NonNull
  public static ActivitySchedulrRefineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySchedulrRefineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by R.layout.activity_schedulr_refine.
    return (ActivitySchedulrRefineBinding)bind(component, view, R.layout.activity_schedulr_refine);
  }
}
