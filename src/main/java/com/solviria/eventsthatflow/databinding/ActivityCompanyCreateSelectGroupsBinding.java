/*
 * Holds final references to the views of the activity_company_create_select_groups layout: a
 * groups list, a progress bar, an empty-state view, frame and coordinator containers, and the
 * included app bar as its own binding. The static inflate and bind factories end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component use DataBindingUtil.getDefaultComponent(). A subclass resolves the views and
 * passes them to the protected constructor, which stores them and registers the app bar as a child
 * binding.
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
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;

public abstract class ActivityCompanyCreateSelectGroupsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The included app-bar layout, held as a binding; its views are reached through this object.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final RecyclerView listGroups;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final EmptyView viewEmpty;

  /**
   * The subclass passes 1 as _localFieldCount, for the single included binding. The six references
   * are stored without checks and never reassigned.
   */
  protected ActivityCompanyCreateSelectGroupsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, AppbarBinding includeAppBar,
      RecyclerView listGroups, CoordinatorLayout mainContent, AppProgressBar progress,
      EmptyView viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.includeAppBar = includeAppBar;
    // This follows the assignment so the stored app-bar binding gets this binding as its container
    // and routes rebind requests through it.
    setContainedBinding(this.includeAppBar);
    this.listGroups = listGroups;
    this.mainContent = mainContent;
    this.progress = progress;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static ActivityCompanyCreateSelectGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the inflated root is added to
    // root; a null root attaches nothing.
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
  public static ActivityCompanyCreateSelectGroupsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the select-groups layout and returns the binding created for its root view.
    return ViewDataBinding.<ActivityCompanyCreateSelectGroupsBinding>inflateInternal(
      inflater, R.layout.activity_company_create_select_groups, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyCreateSelectGroupsBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityCompanyCreateSelectGroupsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached, so the caller must
    // attach getRoot() itself.
    return ViewDataBinding.<ActivityCompanyCreateSelectGroupsBinding>inflateInternal(
      inflater, R.layout.activity_company_create_select_groups, null, false, component);
  }

  @NonNull
  public static ActivityCompanyCreateSelectGroupsBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ActivityCompanyCreateSelectGroupsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a hierarchy inflated from the select-groups layout.
    return (ActivityCompanyCreateSelectGroupsBinding)bind(component, view, R.layout.activity_company_create_select_groups);
  }
}
