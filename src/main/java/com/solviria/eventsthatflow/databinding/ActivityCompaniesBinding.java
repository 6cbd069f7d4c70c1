/*
 * Declares the typed view fields for the companies layout and the static inflate and bind entry
 * points. The fields cover a list with its container, an empty view and a shimmer placeholder,
 * plus the included app bar. The inflate overloads pass the layout resource to
 * ViewDataBinding.inflateInternal. Each overload without a component fills in DataBindingUtil's
 * default and delegates to the deprecated overload that takes one. The protected constructor
 * assigns each field once.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.EmptyView;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Data binding for the activity_companies layout.
 */
public abstract class ActivityCompaniesBinding extends ViewDataBinding {

  //region Constructor
  protected ActivityCompaniesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RecyclerView companiesList, FrameLayout companiesListContent,
                                     EmptyView companiesListEmptyView,
                                     ShimmerLayout companiesListShimmer,
                                     AppbarBinding includeAppBar,
                                     CoordinatorLayout mainContent) {
    // The local field count comes from the subclass; the Impl passes 1, the slot used by the
    // included app bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.companiesList = companiesList;
    this.companiesListContent = companiesListContent;
    this.companiesListEmptyView = companiesListEmptyView;
    this.companiesListShimmer = companiesListShimmer;
    this.includeAppBar = includeAppBar;
    // Registers the app-bar binding as contained by this one. This must follow the assignment
    // above, because it reads that field.
    setContainedBinding(this.includeAppBar);
    this.mainContent = mainContent;

  }
  //endregion

  //region Widgets
  @NonNull
  public final RecyclerView companiesList;

  @NonNull
  public final FrameLayout companiesListContent;

  @NonNull
  public final EmptyView companiesListEmptyView;

  @NonNull
  public final ShimmerLayout companiesListShimmer;

  /**
   * The layout includes the app bar in every configuration; the Impl uses it unchecked in
   * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  //endregion

  //region Public Methods
  @NonNull
  public static ActivityCompaniesBinding inflate(@NonNull LayoutInflater _inflater,
                                                 @Nullable ViewGroup _parent, boolean _attachToParent) {
    // The default component is whatever DataBindingUtil holds process-wide, and it may be null.
    return inflate(_inflater, _parent, _attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompaniesBinding inflate(@NonNull LayoutInflater _inflater,
                                                 @Nullable ViewGroup _parent, boolean _attachToParent,
                                                 @Nullable Object _dataBindingComponent) {
    // With _attachToParent true, the inflated root is added to _parent; with false, _parent only
    // supplies layout parameters.
    return (ActivityCompaniesBinding)ViewDataBinding.inflateInternal(_inflater, com.solviria.eventsthatflow.R.layout.activity_companies, _parent, _attachToParent, _dataBindingComponent);
  }

  @NonNull
  public static ActivityCompaniesBinding inflate(@NonNull LayoutInflater _inflater) {
    return inflate(_inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompaniesBinding inflate(@NonNull LayoutInflater _inflater,
                                                 @Nullable Object _dataBindingComponent) {
    // With no parent, the root gets no layout parameters from a container.
    return (ActivityCompaniesBinding)ViewDataBinding.inflateInternal(_inflater, com.solviria.eventsthatflow.R.layout.activity_companies, null, false, _dataBindingComponent);
  }

  @NonNull
  public static ActivityCompaniesBinding bind(@NonNull View _root) {
    return bind(_root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompaniesBinding bind(@NonNull View _root,
                                              @Nullable Object _dataBindingComponent) {
    // Uses R.layout through the import; _root must have come from the activity_companies layout
    // for the cast to hold.
    return (ActivityCompaniesBinding)bind(_dataBindingComponent, _root, R.layout.activity_companies);
  }
  //endregion
}
