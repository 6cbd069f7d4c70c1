/*
 * Gives typed access to the views of the share-location layout: a button, an included app bar
 * binding, a content container and a progress bar. Callers get an instance in one of two ways. The
 * inflate overloads inflate the layout and map it, and bind maps a view tree that already exists.
 * The overloads without a component supply the default binding component and delegate. The fields
 * are final and are filled once in the constructor by a subclass that has already looked up every
 * view.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.LinearLayout;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

import com.solviria.eventsthatflow.R;

/**
 * Holds the app bar, content and progress views of activity_share_location.
 */
public abstract class ActivityShareLocationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnShareLocation;

  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppProgressBar pbShareLocationProgress;

  /**
   * Protected so that only a subclass holding all four views can build it. _localFieldCount goes
   * unchanged to ViewDataBinding as the number of observed slots.
   */
  protected ActivityShareLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShareLocation, AppbarBinding includeAppBar, LinearLayout llContent, AppProgressBar pbShareLocationProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShareLocation = btnShareLocation;
    this.includeAppBar = includeAppBar;
    // Registers this binding as the container of the included app bar binding, so the app bar is
    // handled as part of this layout rather than as a separate root.
    setContainedBinding(this.includeAppBar);
    this.llContent = llContent;
    this.pbShareLocationProgress = pbShareLocationProgress;
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, root only
    // supplies layout parameters for the layout's top element.
    return ViewDataBinding.<ActivityShareLocationBinding>inflateInternal(inflater, R.layout.activity_share_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false inflates the layout detached. Its top element's layout
    // parameters take effect only once a caller adds the view to a container.
    return ViewDataBinding.<ActivityShareLocationBinding>inflateInternal(inflater, R.layout.activity_share_location, null, false, component);
  }

  public static ActivityShareLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps a view that is already inflated instead of inflating one. The cast assumes the view is
    // the root of activity_share_location.
    return (ActivityShareLocationBinding)bind(component, view, R.layout.activity_share_location);
  }
}
