/*
 * Holds the four views of the menu-items layout (the included app bar binding, a RecyclerView, a
 * FrameLayout container and the root CoordinatorLayout) plus the static factories that inflate
 * activity_create_event_menu_items or bind an existing view. Overloads without a component pass
 * the default component to the deprecated forms.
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

/**
 * Abstract; the subclass supplies the views from its slot mapping.
 */
public abstract class ActivityCreateEventMenuItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final RecyclerView listMenuItems;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * _localFieldCount counts the observed local fields kept by the subclass; the views follow it.
   */
  protected ActivityCreateEventMenuItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppbarBinding includeAppBar, RecyclerView listMenuItems,
      FrameLayout mainContainer, CoordinatorLayout mainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAppBar = includeAppBar;
    // Registers the app bar as a child binding after the field is set, so the field is non-null
    // here.
    setContainedBinding(this.includeAppBar);
    this.listMenuItems = listMenuItems;
    this.mainContainer = mainContainer;
    this.mainContent = mainContent;
  }

  @NonNull
  public static ActivityCreateEventMenuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateEventMenuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only if attachToRoot is true, and casts the result.
    return ViewDataBinding.<ActivityCreateEventMenuItemsBinding>inflateInternal(inflater, R.layout.activity_create_event_menu_items, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateEventMenuItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateEventMenuItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned view is detached.
    return ViewDataBinding.<ActivityCreateEventMenuItemsBinding>inflateInternal(inflater, R.layout.activity_create_event_menu_items, null, false, component);
  }

  public static ActivityCreateEventMenuItemsBinding bind(@NonNull View view) {
    // Binds an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateEventMenuItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding to create; the result is cast to this type.
    return (ActivityCreateEventMenuItemsBinding)bind(component, view, R.layout.activity_create_event_menu_items);
  }
}
