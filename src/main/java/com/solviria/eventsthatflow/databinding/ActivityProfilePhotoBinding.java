/*
 * Holds typed references to the profile photo layout's views. These are an included app bar
 * binding, a RecyclerView for the photo list, an EmptyView, a progress bar, and the FrameLayout
 * and CoordinatorLayout around them. An instance comes from inflating activity_profile_photo or
 * from binding a view inflated from it. The overloads without a component forward
 * DataBindingUtil's default component to the overloads that take one.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;
import com.solviria.eventsthatflow.ui.widget.EmptyView;

public abstract class ActivityProfilePhotoBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This is the binding of the included app bar layout, not a plain view.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView photoListRecyclerView;

  @NonNull
  public final AppProgressBar progress;

  /**
   * Views arrive in alphabetical field order, and the subclass casts its mapped slots into this
   * order.
   */
  protected ActivityProfilePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, FrameLayout frameLayout, AppbarBinding includeAppBar,
      CoordinatorLayout mainContent, RecyclerView photoListRecyclerView, AppProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.frameLayout = frameLayout;
    this.includeAppBar = includeAppBar;
    // Registers the just-assigned app bar binding as a child of this binding.
    setContainedBinding(this.includeAppBar);
    this.mainContent = mainContent;
    this.photoListRecyclerView = photoListRecyclerView;
    this.progress = progress;
  }

  @NonNull
  public static ActivityProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, receives the new tree as a
    // child.
    return ViewDataBinding.<ActivityProfilePhotoBinding>inflateInternal(inflater, R.layout.activity_profile_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent without attaching, so the caller must add getRoot() to a parent.
    return ViewDataBinding.<ActivityProfilePhotoBinding>inflateInternal(inflater, R.layout.activity_profile_photo, null, false, component);
  }

  public static ActivityProfilePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfilePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_profile_photo layout.
    return (ActivityProfilePhotoBinding)bind(component, view, R.layout.activity_profile_photo);
  }
}
