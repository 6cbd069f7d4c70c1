/*
 * Gives typed access to the views of the activity_new_session_select_location layout: a frame, the
 * included app bar binding, the location list, the coordinator root, a progress bar and an empty
 * view. Callers get an instance through the static inflate or bind methods. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the variant that names the layout id.
 * A concrete subclass finds the views in the inflated tree and hands them to the constructor,
 * which keeps them in final fields.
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

public abstract class ActivityNewSessionSelectLocationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final RecyclerView listLocations;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final EmptyView viewEmpty;

  /**
   * Receives views already resolved from the inflated tree. _localFieldCount tells ViewDataBinding
   * how many observable fields the subclass tracks.
   */
  protected ActivityNewSessionSelectLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, AppbarBinding includeAppBar,
      RecyclerView listLocations, CoordinatorLayout mainContent, AppProgressBar progress,
      EmptyView viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.includeAppBar = includeAppBar;
    // Makes this binding the container of the app bar binding, so the two are linked for the
    // subclass's invalidation, lifecycle and pending-binding calls.
    setContainedBinding(this.includeAppBar);
    this.listLocations = listLocations;
    this.mainContent = mainContent;
    this.progress = progress;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public static ActivityNewSessionSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNewSessionSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id. With attachToRoot true the result is added to
    // root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityNewSessionSelectLocationBinding>inflateInternal(inflater, R.layout.activity_new_session_select_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewSessionSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNewSessionSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<ActivityNewSessionSelectLocationBinding>inflateInternal(inflater, R.layout.activity_new_session_select_location, null, false, component);
  }

  public static ActivityNewSessionSelectLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityNewSessionSelectLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view against this layout id and casts the result to this type.
    return (ActivityNewSessionSelectLocationBinding)bind(component, view, R.layout.activity_new_session_select_location);
  }
}
