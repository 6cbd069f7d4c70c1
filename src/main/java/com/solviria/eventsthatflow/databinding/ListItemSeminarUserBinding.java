package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solviria.eventsthatflow.R;

/**
 * Binding for R.layout.list_item_seminar_user: each public field is a view of that layout, found when it is mapped.
 */
public abstract class ListItemSeminarUserBinding extends ViewDataBinding {
  @NonNull
  public final com.solviria.eventsthatflow.ui.widget.BezelImageView bivAvatar;

  @NonNull
  public final android.widget.TextView tvCompany;

  @NonNull
  public final android.widget.TextView tvPosition;

  @NonNull
  public final android.widget.TextView tvUsername;

  protected ListItemSeminarUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.solviria.eventsthatflow.ui.widget.BezelImageView bivAvatar, android.widget.TextView tvCompany, android.widget.TextView tvPosition, android.widget.TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bivAvatar = bivAvatar;
    this.tvCompany = tvCompany;
    this.tvPosition = tvPosition;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static ListItemSeminarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeminarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSeminarUserBinding>inflateInternal(inflater, R.layout.list_item_seminar_user, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSeminarUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSeminarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSeminarUserBinding>inflateInternal(inflater, R.layout.list_item_seminar_user, null, false, component);
  }

  public static ListItemSeminarUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSeminarUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemSeminarUserBinding)bind(component, view, R.layout.list_item_seminar_user);
  }
}
