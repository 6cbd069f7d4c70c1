/*
 * Wraps list_item_image_text in a binding object that has no view fields, so callers reach views
 * only through getRoot(). All inflate overloads end in inflateInternal with
 * R.layout.list_item_image_text. Both bind overloads look up that id. ListItemImageTextBindingImpl
 * builds the concrete object.
 */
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
 * Binding for list_item_image_text. The layout has no variables; every view with an id is a field.
 */
public abstract class ListItemImageTextBinding extends ViewDataBinding {
  /**
   * Takes only the base arguments, because no view in this layout is exposed as a field.
   */
  protected ListItemImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the item is added to root. If it is false, root only provides
    // layout params.
    return ViewDataBinding.<ListItemImageTextBinding>inflateInternal(inflater, R.layout.list_item_image_text, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params.
    return ViewDataBinding.<ListItemImageTextBinding>inflateInternal(inflater, R.layout.list_item_image_text, null, false, component);
  }

  public static ListItemImageTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemImageTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from list_item_image_text.
    return (ListItemImageTextBinding)bind(component, view, R.layout.list_item_image_text);
  }
}
