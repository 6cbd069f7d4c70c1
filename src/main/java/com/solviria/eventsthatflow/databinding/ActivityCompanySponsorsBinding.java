/*
 * Abstract holder for the company sponsors list screen. The protected constructor stores the root,
 * the list, its FrameLayout container, the empty view and the included app bar binding, and
 * registers that app bar binding as a child. The inflate and bind methods create or wrap
 * R.layout.activity_company_sponsors through ViewDataBinding, using the default component unless
 * one is passed.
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

public abstract class ActivityCompanySponsorsBinding extends ViewDataBinding {
  /**
   * The binding of the included app bar layout, not a view; the app bar's views are reached
   * through it.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView sponsorsList;

  @NonNull
  public final FrameLayout sponsorsListContent;

  @NonNull
  public final EmptyView sponsorsListEmptyView;

  /**
   * A subclass must pass the views in exactly this order, with includeAppBar already created as a
   * binding.
   */
  protected ActivityCompanySponsorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppbarBinding includeAppBar, CoordinatorLayout mainContent,
      RecyclerView sponsorsList, FrameLayout sponsorsListContent,
      EmptyView sponsorsListEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAppBar = includeAppBar;
    // Records this binding as the container of the app bar binding, so a rebind requested by the
    // child is routed through this one.
    setContainedBinding(this.includeAppBar);
    this.mainContent = mainContent;
    this.sponsorsList = sponsorsList;
    this.sponsorsListContent = sponsorsListContent;
    this.sponsorsListEmptyView = sponsorsListEmptyView;
  }

  @NonNull
  public static ActivityCompanySponsorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanySponsorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or only uses root's layout
    // parameters.
    return ViewDataBinding.<ActivityCompanySponsorsBinding>inflateInternal(inflater, R.layout.activity_company_sponsors, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanySponsorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanySponsorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so layout parameters on the root element are not applied
    // yet.
    return ViewDataBinding.<ActivityCompanySponsorsBinding>inflateInternal(inflater, R.layout.activity_company_sponsors, null, false, component);
  }

  @NonNull
  public static ActivityCompanySponsorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompanySponsorsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_company_sponsors.
    return (ActivityCompanySponsorsBinding)bind(component, view, R.layout.activity_company_sponsors);
  }
}
