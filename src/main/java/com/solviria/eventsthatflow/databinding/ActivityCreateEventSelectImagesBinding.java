/*
 * Declares the views of the image-selection step of event creation as final fields and offers
 * static factories that inflate or bind the activity_create_event_select_images layout. A subclass
 * finds the views and passes them to the protected constructor, which also registers the included
 * app bar binding as a child. The overloads without a component argument fall back to
 * DataBindingUtil's default component and then call the deprecated overloads.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.SwitchWithText;

public abstract class ActivityCreateEventSelectImagesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutSelectImageContainer;

  @NonNull
  public final FrameLayout frameLayoutSelectImagePageContainer;

  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final SwitchWithText switcherSelectImageMode;

  /**
   * Arguments are positional, so a subclass must pass each view in this order; _localFieldCount is
   * how many observable fields the subclass watches.
   */
  protected ActivityCreateEventSelectImagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayoutSelectImageContainer,
      FrameLayout frameLayoutSelectImagePageContainer, AppbarBinding includeAppBar,
      CoordinatorLayout mainContent, AppProgressBar progress, SwitchWithText switcherSelectImageMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutSelectImageContainer = constraintLayoutSelectImageContainer;
    this.frameLayoutSelectImagePageContainer = frameLayoutSelectImagePageContainer;
    this.includeAppBar = includeAppBar;
    // Marks this binding as the app bar's parent, so rebind requests from the app bar go through
    // this binding.
    setContainedBinding(this.includeAppBar);
    this.mainContent = mainContent;
    this.progress = progress;
    this.switcherSelectImageMode = switcherSelectImageMode;
  }

  @NonNull
  public static ActivityCreateEventSelectImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateEventSelectImagesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateEventSelectImagesBinding>inflateInternal(inflater, R.layout.activity_create_event_select_images, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateEventSelectImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and has no parent layout params.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateEventSelectImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateEventSelectImagesBinding>inflateInternal(inflater, R.layout.activity_create_event_select_images, null, false, component);
  }

  @NonNull
  public static ActivityCreateEventSelectImagesBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_create_event_select_images instead of inflating
    // a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateEventSelectImagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCreateEventSelectImagesBinding)bind(component, view, R.layout.activity_create_event_select_images);
  }
}
