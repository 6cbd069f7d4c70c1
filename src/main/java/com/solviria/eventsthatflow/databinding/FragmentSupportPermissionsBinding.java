/*
 * Exposes the support permissions layout as typed fields: an included app bar with its own
 * binding, a ConstraintLayout and a RecyclerView. Instances come from the inflate and bind
 * methods, which pass the layout id to the base binding class. The subclass supplies the views
 * through the protected constructor, which also links the nested app bar binding to this one.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;

public abstract class FragmentSupportPermissionsBinding extends ViewDataBinding {
  /**
   * This field holds a binding, not a view. The included app bar layout gets its own binding
   * object, and its views are reached through it.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RecyclerView recycleView;

  protected FragmentSupportPermissionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppbarBinding includeAppBar, ConstraintLayout mainContent,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAppBar = includeAppBar;
    // Registers the included binding as contained in this one, so its rebind requests go through
    // this parent. It needs the field already assigned.
    setContainedBinding(this.includeAppBar);
    this.mainContent = mainContent;
    this.recycleView = recycleView;
  }

  @NonNull
  public static FragmentSupportPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSupportPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout by id. With attachToRoot true, the tree is added to root.
    return ViewDataBinding.<FragmentSupportPermissionsBinding>inflateInternal(inflater, R.layout.fragment_support_permissions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupportPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSupportPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree that the caller must add to a
    // parent.
    return ViewDataBinding.<FragmentSupportPermissionsBinding>inflateInternal(inflater, R.layout.fragment_support_permissions, null, false, component);
  }

  public static FragmentSupportPermissionsBinding bind(@NonNull View view) {
    // The view must be the root of this same layout, since the lookup uses its layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupportPermissionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the lookup produced a binding for this layout.
    return (FragmentSupportPermissionsBinding)bind(component, view, R.layout.fragment_support_permissions);
  }
}
