/*
 * Holds typed, final references to the six views with ids in list_item_menu_inner and offers the
 * ways to obtain them: inflate builds a new tree from R.layout.list_item_menu_inner, and bind
 * wraps a tree that already exists. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which delegates to
 * ViewDataBinding. The concrete subclass constructor then fills the fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppBadge;

public abstract class ListItemMenuInnerBinding extends ViewDataBinding {
  @NonNull
  public final AppBadge badge;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView expandableArrowView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView titleView;

  /**
   * Only a subclass calls this, passing views it has already found in the layout; the fields are
   * final, so they keep pointing at those views for the binding's lifetime.
   */
  protected ListItemMenuInnerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBadge badge, ConstraintLayout constraintLayout, ImageView expandableArrowView, ImageView iconView, View line, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.constraintLayout = constraintLayout;
    this.expandableArrowView = expandableArrowView;
    this.iconView = iconView;
    this.line = line;
    this.titleView = titleView;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters and the caller adds the view itself, as list adapters do when they create rows.
   */
  @NonNull
  public static ListItemMenuInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static ListItemMenuInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemMenuInnerBinding>inflateInternal(inflater, R.layout.list_item_menu_inner, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMenuInnerBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ListItemMenuInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the inflated tree detached and without layout
    // parameters from any parent.
    return ViewDataBinding.<ListItemMenuInnerBinding>inflateInternal(inflater, R.layout.list_item_menu_inner, null, false, component);
  }

  public static ListItemMenuInnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ListItemMenuInnerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a list_item_menu_inner tree; the layout id tells ViewDataBinding
    // which binding to build for it before the cast.
    return (ListItemMenuInnerBinding)bind(component, view, R.layout.list_item_menu_inner);
  }
}
