/*
 * Declares the views of the create-notification screen as final fields and offers static factories
 * that inflate or bind the activity_create_notification layout. A subclass finds the views and
 * passes them to the protected constructor, which registers the included app bar binding as a
 * child of this one. The overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

public abstract class ActivityCreateNotificationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewCreateNotification;

  /**
   * Views are passed by position, so a subclass must keep this order: frameLayout, app bar, root,
   * progress, then the RecyclerView.
   */
  protected ActivityCreateNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, AppbarBinding includeAppBar,
      CoordinatorLayout mainContent, AppProgressBar progress,
      RecyclerView recyclerViewCreateNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.includeAppBar = includeAppBar;
    // Makes this binding the app bar's parent, so rebinds the app bar requests are routed through
    // this binding.
    setContainedBinding(this.includeAppBar);
    this.mainContent = mainContent;
    this.progress = progress;
    this.recyclerViewCreateNotification = recyclerViewCreateNotification;
  }

  @NonNull
  public static ActivityCreateNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout ID explicitly, so the result is always built from
    // activity_create_notification.
    return ViewDataBinding.<ActivityCreateNotificationBinding>inflateInternal(inflater, R.layout.activity_create_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag leave the new view detached and without parent layout
    // params.
    return ViewDataBinding.<ActivityCreateNotificationBinding>inflateInternal(inflater, R.layout.activity_create_notification, null, false, component);
  }

  @NonNull
  public static ActivityCreateNotificationBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from activity_create_notification and returns its binding cast to
    // this type.
    return (ActivityCreateNotificationBinding)bind(component, view, R.layout.activity_create_notification);
  }
}
