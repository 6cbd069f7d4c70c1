/*
 * Wraps the list_item_menu layout in a typed object that exposes an AppBadge, two image views, a
 * title text view and a plain View named vLeftSideLine. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.list_item_menu. Every bind overload ends in
 * ViewDataBinding.bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass is the one the data binding library
 * registers for that layout id.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppBadge;

public abstract class ListItemMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppBadge badge;

  @NonNull
  public final ImageView expandableArrowView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  /**
   * Typed as a plain View, so only the View API is available without a cast.
   */
  @NonNull
  public final View vLeftSideLine;

  /**
   * Subclasses pass in the views found in the inflated tree. _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected ListItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBadge badge, ImageView expandableArrowView, ImageView iconView, TextView titleView, View vLeftSideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.expandableArrowView = expandableArrowView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.vLeftSideLine = vLeftSideLine;
  }

  @NonNull
  public static ListItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the overload that takes a component.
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
  public static ListItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated item is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ListItemMenuBinding>inflateInternal(inflater, R.layout.list_item_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ListItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root gets no parent layout
    // params.
    return ViewDataBinding.<ListItemMenuBinding>inflateInternal(inflater, R.layout.list_item_menu, null, false, component);
  }

  public static ListItemMenuBinding bind(@NonNull View view) {
    // Has no @NonNull mark, unlike the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ListItemMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from list_item_menu, because the lookup is keyed by
    // that layout id.
    return (ListItemMenuBinding)bind(component, view, R.layout.list_item_menu);
  }
}
