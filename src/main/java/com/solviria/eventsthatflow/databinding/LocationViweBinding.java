/*
 * Exposes the six top-level views of location_viwe: a background view, a divider, a progress bar,
 * two images and a title. It offers static factories to inflate the layout or bind views already
 * inflated from it. The factories delegate to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.location_viwe, using DataBindingUtil's default component when
 * none is passed. The subclass resolves the views and hands them to the protected constructor.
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
 * Holds the views of location_viwe, a merge layout: each top-level view is found by its binding tag.
 */
public abstract class LocationViweBinding extends ViewDataBinding {
  @NonNull
  public final View bgLocationName;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar loadIndicator;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final TextView locationTitle;

  /**
   * The parent receives a single root view. Because the layout has several top-level views, the
   * others are reached through these fields rather than through getRoot.
   */
  protected LocationViweBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgLocationName, View divider, ProgressBar loadIndicator, ImageView locationIcon, ImageView locationImage, TextView locationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLocationName = bgLocationName;
    this.divider = divider;
    this.loadIndicator = loadIndicator;
    this.locationIcon = locationIcon;
    this.locationImage = locationImage;
    this.locationTitle = locationTitle;
  }

  @NonNull
  public static LocationViweBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationViweBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocationViweBinding>inflateInternal(inflater, R.layout.location_viwe, root, attachToRoot, component);
  }

  @NonNull
  public static LocationViweBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationViweBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocationViweBinding>inflateInternal(inflater, R.layout.location_viwe, null, false, component);
  }

  public static LocationViweBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationViweBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed on picks which binding class the library builds, so the cast to
    // LocationViweBinding holds.
    return (LocationViweBinding)bind(component, view, R.layout.location_viwe);
  }
}
