/*
 * Gives typed access to the avatar and three text views of list_item_profile_connections_all,
 * obtained either by inflating R.layout.list_item_profile_connections_all or by binding a view
 * that already exists. The short overloads add DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones that take an Object component, which call into ViewDataBinding. The
 * concrete subclass constructor then sets the final fields.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.solviria.eventsthatflow.ui.widget.BezelImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Binding for list_item_profile_connections_all. The layout has no variables; every view with an id is a field.
 */
public abstract class ListItemProfileConnectionsAllBinding extends ViewDataBinding {
  @NonNull
  public final BezelImageView bivAvatar;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvPosition;

  /**
   * The subclass passes in the four views it has already located in the layout; the fields are
   * final, so they cannot be repointed later.
   */
  protected ListItemProfileConnectionsAllBinding(Object _bindingComponent, View _root, int _localFieldCount, BezelImageView bivAvatar, TextView tvCompany, TextView tvFullName, TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bivAvatar = bivAvatar;
    this.tvCompany = tvCompany;
    this.tvFullName = tvFullName;
    this.tvPosition = tvPosition;
  }

  @NonNull
  public static ListItemProfileConnectionsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component stays typed as Object and is passed unchanged to inflateInternal, which inflates the
   * layout and returns the binding built for its root.
   */
  @NonNull
  @Deprecated
  public static ListItemProfileConnectionsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemProfileConnectionsAllBinding>inflateInternal(inflater, R.layout.list_item_profile_connections_all, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemProfileConnectionsAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProfileConnectionsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from one and stays detached until the
    // caller adds it.
    return ViewDataBinding.<ListItemProfileConnectionsAllBinding>inflateInternal(inflater, R.layout.list_item_profile_connections_all, null, false, component);
  }

  public static ListItemProfileConnectionsAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemProfileConnectionsAllBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout; the layout id picks which binding ViewDataBinding
    // builds before the cast.
    return (ListItemProfileConnectionsAllBinding)bind(component, view, R.layout.list_item_profile_connections_all);
  }
}
