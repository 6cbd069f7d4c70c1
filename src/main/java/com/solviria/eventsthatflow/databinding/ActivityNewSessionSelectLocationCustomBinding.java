/*
 * Gives typed access to the views of the activity_new_session_select_location_custom layout: a
 * title text, an input field, a divider, a list of autocomplete items, a progress bar, a
 * ConstraintLayout frame, the coordinator root and the included app bar binding. Static inflate
 * and bind methods are the entry points. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated variant that carries the
 * layout id. A concrete subclass supplies the resolved views to the constructor, which keeps them
 * in final fields.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

public abstract class ActivityNewSessionSelectLocationCustomBinding extends ViewDataBinding {
  @NonNull
  public final EditText editCustomLocationInput;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final RecyclerView listCustomLocationAutocompleteItems;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final TextView textViewCustomLocationTitle;

  @NonNull
  public final View viewCustomLocationDivider;

  /**
   * Views arrive already cast to their types. The frame here is a ConstraintLayout and the divider
   * is a plain View, unlike the FrameLayout frame of the plain location screen.
   */
  protected ActivityNewSessionSelectLocationCustomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editCustomLocationInput, ConstraintLayout frameLayout,
      AppbarBinding includeAppBar, RecyclerView listCustomLocationAutocompleteItems,
      CoordinatorLayout mainContent, AppProgressBar progress, TextView textViewCustomLocationTitle,
      View viewCustomLocationDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCustomLocationInput = editCustomLocationInput;
    this.frameLayout = frameLayout;
    this.includeAppBar = includeAppBar;
    // Registers the app bar binding as contained in this one. This comes right after the field is
    // set, so the registration sees a non-null binding.
    setContainedBinding(this.includeAppBar);
    this.listCustomLocationAutocompleteItems = listCustomLocationAutocompleteItems;
    this.mainContent = mainContent;
    this.progress = progress;
    this.textViewCustomLocationTitle = textViewCustomLocationTitle;
    this.viewCustomLocationDivider = viewCustomLocationDivider;
  }

  @NonNull
  public static ActivityNewSessionSelectLocationCustomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNewSessionSelectLocationCustomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityNewSessionSelectLocationCustomBinding>inflateInternal(inflater, R.layout.activity_new_session_select_location_custom, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewSessionSelectLocationCustomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the result is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityNewSessionSelectLocationCustomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach mean the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityNewSessionSelectLocationCustomBinding>inflateInternal(inflater, R.layout.activity_new_session_select_location_custom, null, false, component);
  }

  public static ActivityNewSessionSelectLocationCustomBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityNewSessionSelectLocationCustomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view as an instance of the custom-location layout and casts the result to this
    // type.
    return (ActivityNewSessionSelectLocationCustomBinding)bind(component, view, R.layout.activity_new_session_select_location_custom);
  }
}
