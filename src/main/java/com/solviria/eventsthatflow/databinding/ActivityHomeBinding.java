/*
 * Exposes the home screen's toolbar, progress bar, chat button, badge and included content as
 * typed fields. It also provides static factories that inflate activity_home or bind an existing
 * view to it. The subclass looks the views up and hands them to the constructor, which stores them
 * and registers the content include as a contained binding. Every overload without a component
 * reads the default one from DataBindingUtil and delegates to the overload that takes it as
 * Object.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppBadge;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.AppToolbar;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBadge badgeView;

  @NonNull
  public final FrameLayout btnChat;

  @NonNull
  public final ContentHomeBinding contentHome;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final AppToolbar toolbar;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBadge badgeView, FrameLayout btnChat, ContentHomeBinding contentHome, AppProgressBar progress, AppToolbar toolbar) {
    // The local field count tells the base class how many observed fields the subclass tracks; the
    // home subclass passes 1, for the content include.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.btnChat = btnChat;
    this.contentHome = contentHome;
    // Only contentHome is a binding, and registering it ties its rebinds to this one. The badge,
    // chat button, progress bar and toolbar are plain views and need no registration.
    setContainedBinding(this.contentHome);
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach flag through unchanged, with only the component filled
    // in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return ActivityHomeBinding directly, without
    // a cast.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; see the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag mean the tree is inflated without parent layout
    // parameters and is left unattached.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created for the given view.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
