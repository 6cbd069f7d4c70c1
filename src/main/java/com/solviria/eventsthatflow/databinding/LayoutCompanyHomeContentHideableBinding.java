/*
 * Declares the typed handle for the hideable part of the company home content: a section list, an
 * empty view and a progress bar. The inflate overloads all end in inflateInternal with
 * R.layout.layout_company_home_content_hideable. bind wraps an existing view of that layout. Both
 * return the concrete subclass. When this layout is included by LayoutCompanyHomeContentBinding,
 * the parent's mapping creates an instance and stores it as companyHomeContentHideable.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;
import com.solviria.eventsthatflow.ui.widget.HomeSectionListView;

public abstract class LayoutCompanyHomeContentHideableBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyViewCompanyHome;

  @NonNull
  public final AppProgressBar progressCompanyHome;

  @NonNull
  public final HomeSectionListView sectionsContainer;

  /**
   * Stores the views already found and cast by the subclass. Unlike the parent content binding,
   * this binding contains no other bindings, so nothing is linked here.
   */
  protected LayoutCompanyHomeContentHideableBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyView emptyViewCompanyHome, AppProgressBar progressCompanyHome, HomeSectionListView sectionsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyViewCompanyHome = emptyViewCompanyHome;
    this.progressCompanyHome = progressCompanyHome;
    this.sectionsContainer = sectionsContainer;
  }

  @NonNull
  public static LayoutCompanyHomeContentHideableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutCompanyHomeContentHideableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent lets the inflater apply the layout's root layout params. attachToRoot true
    // also adds the root to that parent.
    return ViewDataBinding.<LayoutCompanyHomeContentHideableBinding>inflateInternal(inflater, R.layout.layout_company_home_content_hideable, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCompanyHomeContentHideableBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like inflating with no parent and no attach, so the caller must add the returned root
    // to a view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static LayoutCompanyHomeContentHideableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the root's layout params from the layout file are not applied.
    return ViewDataBinding.<LayoutCompanyHomeContentHideableBinding>inflateInternal(inflater, R.layout.layout_company_home_content_hideable, null, false, component);
  }

  public static LayoutCompanyHomeContentHideableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static LayoutCompanyHomeContentHideableBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id here selects the binder. The view should be the root of a
    // layout_company_home_content_hideable tree.
    return (LayoutCompanyHomeContentHideableBinding)bind(component, view, R.layout.layout_company_home_content_hideable);
  }
}
