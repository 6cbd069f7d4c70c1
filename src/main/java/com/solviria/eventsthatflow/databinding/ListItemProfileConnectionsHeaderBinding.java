/*
 * Holds the root ConstraintLayout and the single TextView of list_item_profile_connections_header,
 * and provides the inflate and bind entry points that produce them. Overloads without a component
 * use DataBindingUtil.getDefaultComponent() and call their deprecated counterparts, which pass
 * R.layout.list_item_profile_connections_header to ViewDataBinding. The concrete subclass then
 * sets both final fields.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Binding for list_item_profile_connections_header. The layout has no variables; every view with an id is a field.
 */
public abstract class ListItemProfileConnectionsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvHeaderText;

  /**
   * clRoot is the same view as the binding's root, because the subclass passes slot 0 for it.
   */
  protected ListItemProfileConnectionsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, TextView tvHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvHeaderText = tvHeaderText;
  }

  @NonNull
  public static ListItemProfileConnectionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root adopts the new tree or only lends it layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProfileConnectionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemProfileConnectionsHeaderBinding>inflateInternal(inflater, R.layout.list_item_profile_connections_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemProfileConnectionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProfileConnectionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree with no layout parameters taken from a
    // parent.
    return ViewDataBinding.<ListItemProfileConnectionsHeaderBinding>inflateInternal(inflater, R.layout.list_item_profile_connections_header, null, false, component);
  }

  public static ListItemProfileConnectionsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemProfileConnectionsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a header layout; the layout id selects the binding that
    // ViewDataBinding creates before the cast.
    return (ListItemProfileConnectionsHeaderBinding)bind(component, view, R.layout.list_item_profile_connections_header);
  }
}
