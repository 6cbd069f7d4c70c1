/*
 * Gives typed access to the views of the activity_new_session_select_presenter layout: a
 * FrameLayout frame, the included app bar binding, the presenter list, the coordinator root and a
 * progress bar. Callers obtain an instance through the static inflate or bind methods. Overloads
 * without a component insert DataBindingUtil.getDefaultComponent() and forward to the variant that
 * names the layout id. A concrete subclass resolves the views from the inflated tree and passes
 * them to the constructor.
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

public abstract class ActivityNewSessionSelectPresenterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final RecyclerView listPresenters;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progress;

  /**
   * Takes five views already cast to their types. _localFieldCount is handed to ViewDataBinding
   * for tracking observable fields.
   */
  protected ActivityNewSessionSelectPresenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, AppbarBinding includeAppBar,
      RecyclerView listPresenters, CoordinatorLayout mainContent, AppProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.includeAppBar = includeAppBar;
    // Makes this binding the container of the app bar binding, tying the included layout's updates
    // to this one.
    setContainedBinding(this.includeAppBar);
    this.listPresenters = listPresenters;
    this.mainContent = mainContent;
    this.progress = progress;
  }

  @NonNull
  public static ActivityNewSessionSelectPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNewSessionSelectPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityNewSessionSelectPresenterBinding>inflateInternal(inflater, R.layout.activity_new_session_select_presenter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewSessionSelectPresenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the returned view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNewSessionSelectPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave placing the root view to the caller.
    return ViewDataBinding.<ActivityNewSessionSelectPresenterBinding>inflateInternal(inflater, R.layout.activity_new_session_select_presenter, null, false, component);
  }

  public static ActivityNewSessionSelectPresenterBinding bind(@NonNull View view) {
    // Uses the default component for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityNewSessionSelectPresenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view as the presenter layout and casts the result to this type.
    return (ActivityNewSessionSelectPresenterBinding)bind(component, view, R.layout.activity_new_session_select_presenter);
  }
}
