/*
 * Exposes the avatar and three text views of list_item_base_search_item_profile_connection as
 * public final fields and offers static factories for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in the base bind
 * with the same id. The shorter forms fill in DataBindingUtil.getDefaultComponent(). A subclass
 * supplies the four views once through the protected constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.BezelImageView;

/**
 * Binding for list_item_base_search_item_profile_connection. The layout has no variables; every view with an id is a field.
 */
public abstract class ListItemBaseSearchItemProfileConnectionBinding extends ViewDataBinding {
  /**
   * Typed as the app's BezelImageView, so the view at this id in the layout must be that class.
   */
  @NonNull
  public final BezelImageView bivAvatar;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvPosition;

  /**
   * Parameter order is alphabetical by field name: avatar, company, full name, position.
   * _localFieldCount is the number of observable fields a subclass tracks.
   */
  protected ListItemBaseSearchItemProfileConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount, BezelImageView bivAvatar, TextView tvCompany, TextView tvFullName, TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bivAvatar = bivAvatar;
    this.tvCompany = tvCompany;
    this.tvFullName = tvFullName;
    this.tvPosition = tvPosition;
  }

  /**
   * root gives layout params to the inflated view, and with attachToRoot true it also becomes the
   * view's parent.
   */
  @NonNull
  public static ListItemBaseSearchItemProfileConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through to inflateInternal untouched. null is allowed.
   */
  @NonNull
  @Deprecated
  public static ListItemBaseSearchItemProfileConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemBaseSearchItemProfileConnectionBinding>inflateInternal(inflater, R.layout.list_item_base_search_item_profile_connection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view stays detached and gets no parent layout params.
   */
  @NonNull
  public static ListItemBaseSearchItemProfileConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBaseSearchItemProfileConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemBaseSearchItemProfileConnectionBinding>inflateInternal(inflater, R.layout.list_item_base_search_item_profile_connection, null, false, component);
  }

  /**
   * view must be the root of a list_item_base_search_item_profile_connection tree. The default
   * component is used.
   */
  public static ListItemBaseSearchItemProfileConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result for this layout id. A binding of a different class throws
   * ClassCastException.
   */
  @Deprecated
  public static ListItemBaseSearchItemProfileConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemBaseSearchItemProfileConnectionBinding)bind(component, view, R.layout.list_item_base_search_item_profile_connection);
  }
}
