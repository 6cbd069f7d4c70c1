/*
 * Declares the typed handle for the company home content layout: a scroll view plus two included
 * layouts, each exposed as a binding of its own. Callers get an instance from the inflate
 * overloads, which all end in inflateInternal with R.layout.layout_company_home_content. They can
 * also call bind on a view already inflated from that layout. Either way, the data binding mapper
 * creates the concrete subclass. The constructor links both included bindings to this one, so
 * their rebinds follow the parent's.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.core.widget.NestedScrollView;

import com.solviria.eventsthatflow.R;

public abstract class LayoutCompanyHomeContentBinding extends ViewDataBinding {
  /**
   * This is the binding of the included hideable section. It is created when the parent layout is
   * mapped, not inflated separately.
   */
  @NonNull
  public final LayoutCompanyHomeContentHideableBinding companyHomeContentHideable;

  @NonNull
  public final LayoutCompanyHomeContentVisibleBinding companyHomeContentVisible;

  @NonNull
  public final NestedScrollView scrollViewCompanyHomeScroll;

  protected LayoutCompanyHomeContentBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCompanyHomeContentHideableBinding companyHomeContentHideable, LayoutCompanyHomeContentVisibleBinding companyHomeContentVisible, NestedScrollView scrollViewCompanyHomeScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyHomeContentHideable = companyHomeContentHideable;
    // Makes this binding the container of the included one. The child's rebind requests are then
    // routed through this binding instead of being scheduled on their own.
    setContainedBinding(this.companyHomeContentHideable);
    this.companyHomeContentVisible = companyHomeContentVisible;
    setContainedBinding(this.companyHomeContentVisible);
    this.scrollViewCompanyHomeScroll = scrollViewCompanyHomeScroll;
  }

  @NonNull
  public static LayoutCompanyHomeContentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutCompanyHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent given, the inflater applies the layout's root layout params. attachToRoot true
    // also adds the root view to that parent.
    return ViewDataBinding.<LayoutCompanyHomeContentBinding>inflateInternal(inflater, R.layout.layout_company_home_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCompanyHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument form with no parent and no attach, so the root's layout params
    // from the layout file are not resolved against a parent.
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
  public static LayoutCompanyHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach return a detached root, which the caller must add to a view
    // group itself.
    return ViewDataBinding.<LayoutCompanyHomeContentBinding>inflateInternal(inflater, R.layout.layout_company_home_content, null, false, component);
  }

  public static LayoutCompanyHomeContentBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static LayoutCompanyHomeContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binder class is built. The view must be the root of a
    // layout_company_home_content tree for the cast to hold.
    return (LayoutCompanyHomeContentBinding)bind(component, view, R.layout.layout_company_home_content);
  }
}
