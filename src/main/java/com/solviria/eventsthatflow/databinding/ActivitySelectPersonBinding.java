/*
 * Holds typed, final references to the views of the activity_select_person layout, so callers
 * reach them without findViewById. Each inflate or bind overload ends in a ViewDataBinding call
 * that inflates the layout or takes an existing tree and returns a subclass whose constructor
 * fills these fields; ActivitySelectPersonBindingImpl is such a subclass. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.AppSmartTabLayout;
import com.solviria.eventsthatflow.ui.widget.AppToolbar;

public abstract class ActivitySelectPersonBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView selectPersonList;

  @NonNull
  public final AppProgressBar selectPersonProgress;

  @NonNull
  public final AppSmartTabLayout tabLayout;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * A subclass must pass the views in exactly this parameter order, because each is assigned once
   * to its final field; _localFieldCount goes to ViewDataBinding, which sizes its table of
   * observed fields from it (ActivitySelectPersonBindingImpl passes 0).
   */
  protected ActivitySelectPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Toolbar appToolbar, FrameLayout frameLayout,
      CoordinatorLayout mainContent, RecyclerView selectPersonList,
      AppProgressBar selectPersonProgress, AppSmartTabLayout tabLayout, AppToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.appToolbar = appToolbar;
    this.frameLayout = frameLayout;
    this.mainContent = mainContent;
    this.selectPersonList = selectPersonList;
    this.selectPersonProgress = selectPersonProgress;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ActivitySelectPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectPersonBinding>inflateInternal(inflater, R.layout.activity_select_person, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() on screen
   * itself, for example with setContentView.
   */
  @NonNull
  public static ActivitySelectPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectPersonBinding>inflateInternal(inflater, R.layout.activity_select_person, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_select_person layout, since the lookup below
   * is keyed to that layout id.
   */
  @NonNull
  public static ActivitySelectPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is requested for R.layout.activity_select_person, the
    // layout this class describes.
    return (ActivitySelectPersonBinding)bind(component, view, R.layout.activity_select_person);
  }
}
