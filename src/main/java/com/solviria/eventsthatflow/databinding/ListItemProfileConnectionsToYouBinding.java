/*
 * Holds typed references to the nine views with ids in list_item_profile_connections_to_you: the
 * avatar, three text fields, accept and decline icons, and the result container, icon and message.
 * Instances come from inflate, which creates the tree from
 * R.layout.list_item_profile_connections_to_you, or from bind on an existing root. The short
 * overloads add DataBindingUtil.getDefaultComponent() and forward to deprecated Object-typed
 * versions that call ViewDataBinding.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.solviria.eventsthatflow.ui.widget.BezelImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Binding for list_item_profile_connections_to_you. The layout has no variables; every view with an id is a field.
 */
public abstract class ListItemProfileConnectionsToYouBinding extends ViewDataBinding {
  @NonNull
  public final BezelImageView bivAvatar;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivDecline;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvResultMessage;

  /**
   * The parameters come in alphabetical field order, not layout order; the subclass reorders its
   * array slots to match, so adding a view means changing both lists.
   */
  protected ListItemProfileConnectionsToYouBinding(Object _bindingComponent, View _root, int _localFieldCount, BezelImageView bivAvatar, ConstraintLayout clResult, ImageView ivAccept, ImageView ivDecline, ImageView ivResult, TextView tvCompany, TextView tvFullName, TextView tvPosition, TextView tvResultMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bivAvatar = bivAvatar;
    this.clResult = clResult;
    this.ivAccept = ivAccept;
    this.ivDecline = ivDecline;
    this.ivResult = ivResult;
    this.tvCompany = tvCompany;
    this.tvFullName = tvFullName;
    this.tvPosition = tvPosition;
    this.tvResultMessage = tvResultMessage;
  }

  @NonNull
  public static ListItemProfileConnectionsToYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes component unchanged to inflateInternal; when attachToRoot is true the new tree is added
   * to root, otherwise root only provides layout parameters.
   */
  @NonNull
  @Deprecated
  public static ListItemProfileConnectionsToYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemProfileConnectionsToYouBinding>inflateInternal(inflater, R.layout.list_item_profile_connections_to_you, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemProfileConnectionsToYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProfileConnectionsToYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree comes back detached and with no layout parameters taken from a
    // parent.
    return ViewDataBinding.<ListItemProfileConnectionsToYouBinding>inflateInternal(inflater, R.layout.list_item_profile_connections_to_you, null, false, component);
  }

  public static ListItemProfileConnectionsToYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemProfileConnectionsToYouBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout; the layout id selects the binding that ViewDataBinding
    // builds before the cast.
    return (ListItemProfileConnectionsToYouBinding)bind(component, view, R.layout.list_item_profile_connections_to_you);
  }
}
