/*
 * Declares the typed handle for the compete points layout: an included app bar binding and a
 * WebView. Static factories inflate R.layout.fragment_compete_points or bind an existing view, and
 * the non-deprecated forms use DataBindingUtil's default component.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public abstract class FragmentCompetePointsBinding extends ViewDataBinding {
  @NonNull
  public final AppbarBinding appbar;

  @NonNull
  public final WebView wvContent;

  /**
   * The app bar arrives as a binding object, not a view, because it comes from an include tag.
   */
  protected FragmentCompetePointsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppbarBinding appbar, WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    // Must come after the assignment, since it registers the stored app bar as a binding contained
    // in this one.
    setContainedBinding(this.appbar);
    this.wvContent = wvContent;
  }

  public static FragmentCompetePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompetePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the tree is added to root or only measured against its layout
    // params.
    return ViewDataBinding.<FragmentCompetePointsBinding>inflateInternal(inflater, R.layout.fragment_compete_points, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompetePointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompetePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree that the caller attaches.
    return ViewDataBinding.<FragmentCompetePointsBinding>inflateInternal(inflater, R.layout.fragment_compete_points, null, false, component);
  }

  public static FragmentCompetePointsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompetePointsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCompetePointsBinding)bind(component, view, R.layout.fragment_compete_points);
  }
}
