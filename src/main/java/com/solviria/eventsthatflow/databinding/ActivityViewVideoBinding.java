/*
 * Binding type for activity_view_video. It declares no view fields, so its role is to give callers
 * a typed handle on the inflated root. Both inflate paths end in ViewDataBinding.inflateInternal
 * with R.layout.activity_view_video, and bind hands an existing view with the same layout id to
 * ViewDataBinding.bind.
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
 * Binding for activity_view_video. The layout has no variables; every view with an id is a field.
 */
public abstract class ActivityViewVideoBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight to ViewDataBinding; with no fields to assign, this is
   * the whole constructor.
   */
  protected ActivityViewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and continues through the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewVideoBinding>inflateInternal(inflater, R.layout.activity_view_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the returned root stays detached until the caller
   * adds it.
   */
  @NonNull
  @Deprecated
  public static ActivityViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViewVideoBinding>inflateInternal(inflater, R.layout.activity_view_video, null, false, component);
  }

  public static ActivityViewVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityViewVideoBinding)bind(component, view, R.layout.activity_view_video);
  }
}
