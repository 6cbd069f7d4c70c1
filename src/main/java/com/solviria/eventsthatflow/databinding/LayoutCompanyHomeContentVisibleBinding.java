/*
 * Declares the typed handle for the visible part of the company home content. It exposes name and
 * date text views, a widget container, a details indicator, and the frame and top-section layouts
 * around them. Every inflate overload reaches inflateInternal with
 * R.layout.layout_company_home_content_visible, and bind wraps a view already inflated from that
 * layout. Both return the concrete subclass. Inside LayoutCompanyHomeContentBinding, the parent's
 * mapping creates an instance and stores it as companyHomeContentVisible.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public abstract class LayoutCompanyHomeContentVisibleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailsIndicator;

  @NonNull
  public final FrameLayout frameLayoutCompanyHomeVisibleData;

  @NonNull
  public final LinearLayout linearCompanyHomeWidgetContainer;

  @NonNull
  public final LinearLayout linearLayoutCompanyHomeVisibleDataTopSection;

  @NonNull
  public final TextView textViewCompanyHomeDate;

  @NonNull
  public final TextView textViewCompanyHomeName;

  /**
   * Receives six views already cast by the subclass. Each field is final and set only here, so the
   * references never change for the life of the binding.
   */
  protected LayoutCompanyHomeContentVisibleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout detailsIndicator, FrameLayout frameLayoutCompanyHomeVisibleData, LinearLayout linearCompanyHomeWidgetContainer, LinearLayout linearLayoutCompanyHomeVisibleDataTopSection, TextView textViewCompanyHomeDate, TextView textViewCompanyHomeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsIndicator = detailsIndicator;
    this.frameLayoutCompanyHomeVisibleData = frameLayoutCompanyHomeVisibleData;
    this.linearCompanyHomeWidgetContainer = linearCompanyHomeWidgetContainer;
    this.linearLayoutCompanyHomeVisibleDataTopSection = linearLayoutCompanyHomeVisibleDataTopSection;
    this.textViewCompanyHomeDate = textViewCompanyHomeDate;
    this.textViewCompanyHomeName = textViewCompanyHomeName;
  }

  @NonNull
  public static LayoutCompanyHomeContentVisibleBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutCompanyHomeContentVisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent lets the inflater apply the layout's root layout params. attachToRoot true
    // also adds the root to that parent.
    return ViewDataBinding.<LayoutCompanyHomeContentVisibleBinding>inflateInternal(inflater, R.layout.layout_company_home_content_visible, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCompanyHomeContentVisibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like inflating with no parent and no attach, so the returned root is detached.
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
  public static LayoutCompanyHomeContentVisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params from the layout file are not resolved. The
    // caller adds the view wherever it is needed.
    return ViewDataBinding.<LayoutCompanyHomeContentVisibleBinding>inflateInternal(inflater, R.layout.layout_company_home_content_visible, null, false, component);
  }

  public static LayoutCompanyHomeContentVisibleBinding bind(@NonNull View view) {
    // Supplies DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static LayoutCompanyHomeContentVisibleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binder. The view must be the root of a
    // layout_company_home_content_visible tree for the cast to hold.
    return (LayoutCompanyHomeContentVisibleBinding)bind(component, view, R.layout.layout_company_home_content_visible);
  }
}
