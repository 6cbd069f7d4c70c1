/*
 * Gives typed access to the views of the activity_new_session_select_location_type layout, which
 * holds two choices side by side in structure. Each choice has an image, a foreground view and a
 * text: one set for rooms, one for locations. There are also a ConstraintLayout frame, the
 * coordinator root and the included app bar binding. Static inflate and bind methods create
 * instances. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * forward to the variant carrying the layout id. A concrete subclass resolves the views and passes
 * them to the constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

public abstract class ActivityNewSessionSelectLocationTypeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView imageLocationTypeLocations;

  @NonNull
  public final ImageView imageLocationTypeRooms;

  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView textViewLocationTypeLocations;

  @NonNull
  public final TextView textViewLocationTypeRooms;

  @NonNull
  public final View viewLocationTypeLocationsForeground;

  @NonNull
  public final View viewLocationTypeRoomsForeground;

  /**
   * Each view is stored as given into a final field. _localFieldCount goes to ViewDataBinding,
   * which uses it to size its tracking of observable fields.
   */
  protected ActivityNewSessionSelectLocationTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout frameLayout, ImageView imageLocationTypeLocations,
      ImageView imageLocationTypeRooms, AppbarBinding includeAppBar, CoordinatorLayout mainContent,
      TextView textViewLocationTypeLocations, TextView textViewLocationTypeRooms,
      View viewLocationTypeLocationsForeground, View viewLocationTypeRoomsForeground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.imageLocationTypeLocations = imageLocationTypeLocations;
    this.imageLocationTypeRooms = imageLocationTypeRooms;
    this.includeAppBar = includeAppBar;
    // Links the app bar binding to this one as its container. The subclass relies on this pairing
    // when it forwards invalidation and lifecycle calls.
    setContainedBinding(this.includeAppBar);
    this.mainContent = mainContent;
    this.textViewLocationTypeLocations = textViewLocationTypeLocations;
    this.textViewLocationTypeRooms = textViewLocationTypeRooms;
    this.viewLocationTypeLocationsForeground = viewLocationTypeLocationsForeground;
    this.viewLocationTypeRoomsForeground = viewLocationTypeRoomsForeground;
  }

  @NonNull
  public static ActivityNewSessionSelectLocationTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNewSessionSelectLocationTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout id. With attachToRoot true the result joins root; with
    // false, root only lends layout parameters.
    return ViewDataBinding.<ActivityNewSessionSelectLocationTypeBinding>inflateInternal(inflater, R.layout.activity_new_session_select_location_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewSessionSelectLocationTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives no parent, so the returned view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNewSessionSelectLocationTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with a null parent, so the caller adds the root view to a container later.
    return ViewDataBinding.<ActivityNewSessionSelectLocationTypeBinding>inflateInternal(inflater, R.layout.activity_new_session_select_location_type, null, false, component);
  }

  public static ActivityNewSessionSelectLocationTypeBinding bind(@NonNull View view) {
    // Uses the default component for a view that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityNewSessionSelectLocationTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view as this layout and casts the result to this type. The cast matches because
    // the layout id ties the view to this binding class.
    return (ActivityNewSessionSelectLocationTypeBinding)bind(component, view, R.layout.activity_new_session_select_location_type);
  }
}
