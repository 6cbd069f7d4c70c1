/*
 * Declares the view handles of the profile "about" screen and the ways to obtain them, either by
 * inflating activity_profile_about or by binding a view that is already inflated. A subclass
 * resolves the views and passes them to the constructor. The constructor stores them and registers
 * the two included layouts, the app bar and the shimmer preview, as contained bindings. The
 * shorter factory methods use the default DataBindingUtil component, and the deprecated overloads
 * let a caller pass one.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.EmptyView;

public abstract class ActivityProfileAboutBinding extends ViewDataBinding {
  @NonNull
  public final AppbarBinding appBar;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final LinearLayout fieldsContainer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LabelFieldListShimmerPreviewBinding shimmer;

  /**
   * _localFieldCount is the number of fields the subclass observes. A subclass must pass the views
   * in exactly this order, because several neighbouring parameters could be swapped without a type
   * error.
   */
  protected ActivityProfileAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarBinding appBar, NestedScrollView content, EmptyView empty,
      LinearLayout fieldsContainer, FrameLayout frameLayout, CoordinatorLayout mainContent,
      LabelFieldListShimmerPreviewBinding shimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    // setContainedBinding links the included binding to this one, so rebind requests from the app
    // bar are routed through this binding.
    setContainedBinding(this.appBar);
    this.content = content;
    this.empty = empty;
    this.fieldsContainer = fieldsContainer;
    this.frameLayout = frameLayout;
    this.mainContent = mainContent;
    this.shimmer = shimmer;
    setContainedBinding(this.shimmer);
  }

  @NonNull
  public static ActivityProfileAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true the new layout is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileAboutBinding>inflateInternal(inflater, R.layout.activity_profile_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root view gets no layout parameters from
    // a container.
    return ViewDataBinding.<ActivityProfileAboutBinding>inflateInternal(inflater, R.layout.activity_profile_about, null, false, component);
  }

  public static ActivityProfileAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of the activity_profile_about layout, and the result is cast to
    // this type.
    return (ActivityProfileAboutBinding)bind(component, view, R.layout.activity_profile_about);
  }
}
