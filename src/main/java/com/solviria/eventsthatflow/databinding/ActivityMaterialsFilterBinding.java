/*
 * Exposes the views of the materials filter layout as typed final fields and offers static
 * factories that either inflate that layout or attach to a tree that is already inflated. Every
 * inflate and bind overload ends in the data binding library with
 * R.layout.activity_materials_filter. Overloads without a component argument pass the library's
 * default component. The library returns the concrete subclass, which fills these fields through
 * the protected constructor. The included app bar is held as its own nested binding rather than as
 * a plain view.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView;

public abstract class ActivityMaterialsFilterBinding extends ViewDataBinding {
  @NonNull
  public final FilterSectionView arrangeFilter;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final View headerLayout;

  /**
   * The included app bar arrives as a complete binding object, so its own views are reached
   * through it rather than through this class.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final FilterSectionView offlineAccessFilter;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvFilterArrangeBy;

  @NonNull
  public final TextView tvFilterByType;

  @NonNull
  public final FilterSectionView typeFilter;

  protected ActivityMaterialsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FilterSectionView arrangeFilter, LinearLayout filterContainer, View headerLayout,
      AppbarBinding includeAppBar, CoordinatorLayout mainContent,
      FilterSectionView offlineAccessFilter, AppProgressBar progress, ScrollView svMain,
      TextView tvFilterArrangeBy, TextView tvFilterByType, FilterSectionView typeFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrangeFilter = arrangeFilter;
    this.filterContainer = filterContainer;
    this.headerLayout = headerLayout;
    this.includeAppBar = includeAppBar;
    // Registering the app bar as a contained binding routes its rebind requests through this
    // binding, whose executeBindings then runs them.
    setContainedBinding(this.includeAppBar);
    this.mainContent = mainContent;
    this.offlineAccessFilter = offlineAccessFilter;
    this.progress = progress;
    this.svMain = svMain;
    this.tvFilterArrangeBy = tvFilterArrangeBy;
    this.tvFilterByType = tvFilterByType;
    this.typeFilter = typeFilter;
  }

  @NonNull
  public static ActivityMaterialsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent root lets the inflater resolve the root element's layout params against it;
    // with attachToRoot true the tree is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityMaterialsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMaterialsFilterBinding>inflateInternal(inflater, R.layout.activity_materials_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaterialsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityMaterialsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned tree unattached, so the caller
    // must place it, for example via setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityMaterialsFilterBinding>inflateInternal(inflater, R.layout.activity_materials_filter, null, false, component);
  }

  @NonNull
  public static ActivityMaterialsFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityMaterialsFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a tree inflated from activity_materials_filter, and
    // the result is cast to this type.
    return (ActivityMaterialsFilterBinding)bind(component, view, R.layout.activity_materials_filter);
  }
}
