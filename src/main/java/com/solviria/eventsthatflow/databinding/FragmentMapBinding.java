/*
 * Gives typed access to the views of fragment_map and offers static factories that build or wrap
 * them. Every inflate overload ends in inflateInternal with R.layout.fragment_map, which builds
 * the tree and returns the concrete binding; bind wraps a view already inflated from that layout.
 * The shorter overloads fill in DataBindingUtil's default component. The protected constructor
 * stores views found by the subclass and links the included app bar binding to this one.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

import com.solviria.eventsthatflow.R;

/**
 * Holds the app bar, the map image and the progress view of fragment_map.
 */
public abstract class FragmentMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final AppProgressBar progress;

  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, AppbarBinding includeAppBar, AppProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.includeAppBar = includeAppBar;
    // Must follow the assignment, because it registers the stored field. It makes includeAppBar a
    // contained binding, so its pending work is run from this binding's executeBindings.
    setContainedBinding(this.includeAppBar);
    this.progress = progress;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater: root supplies layout params, and the tree is
    // added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false builds a detached tree with no parent layout params.
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }

  public static FragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_map, since the result is cast to this type.
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
