/*
 * Typed handle for the app bar layout: the AppBarLayout root, a plain Toolbar and an AppToolbar.
 * The final fields are set once through a concrete subclass's constructor. The inflate overloads
 * use the appbar layout resource and default the component from DataBindingUtil. The activity
 * bindings in this package hold an instance of this type as includeAppBar.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppToolbar;

public abstract class AppbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * The Toolbar and AppToolbar are separate views held in separate fields.
   */
  protected AppbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Toolbar appToolbar, AppToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appToolbar = appToolbar;
    this.toolbar = toolbar;
  }

  /**
   * Adds the tree to root only when attachToRoot is true.
   */
  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppbarBinding>inflateInternal(inflater, R.layout.appbar, root, attachToRoot, component);
  }

  /**
   * No parent and not attached, so the caller adds the returned root itself.
   */
  @NonNull
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AppbarBinding>inflateInternal(inflater, R.layout.appbar, null, false, component);
  }

  /**
   * Wraps a view already inflated from the appbar layout, using the default component.
   */
  public static AppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppbarBinding)bind(component, view, R.layout.appbar);
  }
}
