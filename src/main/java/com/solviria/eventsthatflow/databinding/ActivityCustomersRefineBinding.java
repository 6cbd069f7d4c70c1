/*
 * Gives typed access to the customer refine screen once activity_customers_refine is inflated or
 * bound. Every static inflate and bind overload ends in ViewDataBinding with that layout id, and
 * the non-deprecated ones first add DataBindingUtil's default component. The constructor stores
 * the views in the order given and makes this binding the container of the included app bar
 * binding, which is named appBar here.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import com.solviria.eventsthatflow.ui.widget.filterview.FilterSectionView;

import com.solviria.eventsthatflow.R;

/**
 * Holds the app bar, the header and the two filter sections of activity_customers_refine.
 */
public abstract class ActivityCustomersRefineBinding extends ViewDataBinding {
  @NonNull
  public final AppbarBinding appBar;

  @NonNull
  public final FilterSectionView filterArrangeBy;

  @NonNull
  public final TextView filterArrangeTitle;

  @NonNull
  public final FilterSectionView filterByType;

  @NonNull
  public final TextView filterFilterTitle;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHeaderText;

  protected ActivityCustomersRefineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppbarBinding appBar, FilterSectionView filterArrangeBy, TextView filterArrangeTitle, FilterSectionView filterByType, TextView filterFilterTitle, LinearLayout headerLayout, CoordinatorLayout mainContainer, NestedScrollView svContent, TextView tvClear, TextView tvCount, TextView tvHeaderText) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its table of watched fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    // Makes this the containing binding of appBar, so the app bar's rebind requests are scheduled
    // here. It reads the field, so it must follow the assignment.
    setContainedBinding(this.appBar);
    this.filterArrangeBy = filterArrangeBy;
    this.filterArrangeTitle = filterArrangeTitle;
    this.filterByType = filterByType;
    this.filterFilterTitle = filterFilterTitle;
    this.headerLayout = headerLayout;
    this.mainContainer = mainContainer;
    this.svContent = svContent;
    this.tvClear = tvClear;
    this.tvCount = tvCount;
    this.tvHeaderText = tvHeaderText;
  }

  @NonNull
  public static ActivityCustomersRefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form. root gives layout params and becomes the parent when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomersRefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All the inflate overloads that take a parent argument end here.
    return ViewDataBinding.<ActivityCustomersRefineBinding>inflateInternal(inflater, R.layout.activity_customers_refine, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomersRefineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomersRefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout root's own layout params are not applied and
    // nothing is attached.
    return ViewDataBinding.<ActivityCustomersRefineBinding>inflateInternal(inflater, R.layout.activity_customers_refine, null, false, component);
  }

  public static ActivityCustomersRefineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomersRefineBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id makes the result this class's implementation, which the cast relies on.
    return (ActivityCustomersRefineBinding)bind(component, view, R.layout.activity_customers_refine);
  }
}
