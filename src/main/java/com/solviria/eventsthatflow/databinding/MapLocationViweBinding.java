/*
 * Exposes seven top-level views of map_location_viwe: the address, name and error texts, a
 * progress bar, two images and a plain view. It offers static factories to inflate the layout or
 * bind views already inflated from it. Each factory passes R.layout.map_location_viwe to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, falling back to DataBindingUtil's
 * default component. The subclass locates the views and fills the fields.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solviria.eventsthatflow.R;

/**
 * Holds the views of map_location_viwe, a merge layout: each top-level view is found by its binding tag.
 */
public abstract class MapLocationViweBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar load;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final View redView;

  /**
   * Three TextView parameters (address, errorText, name) and two ImageView ones share types, so
   * the compiler cannot catch a swap. Callers must keep this order.
   */
  protected MapLocationViweBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView errorText, ProgressBar load, ImageView locationIcon, ImageView locationImage, TextView name, View redView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.errorText = errorText;
    this.load = load;
    this.locationIcon = locationIcon;
    this.locationImage = locationImage;
    this.name = name;
    this.redView = redView;
  }

  @NonNull
  public static MapLocationViweBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapLocationViweBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapLocationViweBinding>inflateInternal(inflater, R.layout.map_location_viwe, root, attachToRoot, component);
  }

  @NonNull
  public static MapLocationViweBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapLocationViweBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapLocationViweBinding>inflateInternal(inflater, R.layout.map_location_viwe, null, false, component);
  }

  public static MapLocationViweBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which the deprecated overload accepts even when it
    // is null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapLocationViweBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class the library creates, which is what makes the cast to
    // MapLocationViweBinding hold.
    return (MapLocationViweBinding)bind(component, view, R.layout.map_location_viwe);
  }
}
