/*
 * Exposes the custom location layout's views as typed fields, among them an EditText, a
 * RecyclerView, a progress bar and a divider view, plus the included app bar as its own binding.
 * All inflate and bind overloads resolve through the data binding library with
 * R.layout.activity_new_appointment_custom_location. Variants without a component argument pass
 * the default component. The library returns the concrete subclass, whose constructor passes each
 * view into the protected constructor here.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

public abstract class ActivityNewAppointmentCustomLocationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addressHintList;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final EditText editTextCustomLocation;

  /**
   * This field holds a binding rather than a view, so the app bar's own views are reached through
   * it.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppProgressBar progress;

  @NonNull
  public final TextView textViewCustomLocationTitle;

  @NonNull
  public final View viewCustomLocationDivider;

  /**
   * Parameters follow the alphabetical order of the fields rather than the layout order; the
   * subclass supplies each one from the slot array filled when the tree was scanned.
   */
  protected ActivityNewAppointmentCustomLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView addressHintList, FrameLayout content,
      EditText editTextCustomLocation, AppbarBinding includeAppBar, CoordinatorLayout mainContent,
      AppProgressBar progress, TextView textViewCustomLocationTitle,
      View viewCustomLocationDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressHintList = addressHintList;
    this.content = content;
    this.editTextCustomLocation = editTextCustomLocation;
    this.includeAppBar = includeAppBar;
    // The nested app bar binding is registered with this one, so its rebind requests are run by
    // this binding's passes.
    setContainedBinding(this.includeAppBar);
    this.mainContent = mainContent;
    this.progress = progress;
    this.textViewCustomLocationTitle = textViewCustomLocationTitle;
    this.viewCustomLocationDivider = viewCustomLocationDivider;
  }

  @NonNull
  public static ActivityNewAppointmentCustomLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflater apply the root element's layout params; attachToRoot set to
    // true also adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityNewAppointmentCustomLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewAppointmentCustomLocationBinding>inflateInternal(inflater, R.layout.activity_new_appointment_custom_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewAppointmentCustomLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityNewAppointmentCustomLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the caller must insert binding.getRoot() itself, for
    // example via setContentView.
    return ViewDataBinding.<ActivityNewAppointmentCustomLocationBinding>inflateInternal(inflater, R.layout.activity_new_appointment_custom_location, null, false, component);
  }

  @NonNull
  public static ActivityNewAppointmentCustomLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityNewAppointmentCustomLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a tree inflated from this layout; the result is cast to this
    // type.
    return (ActivityNewAppointmentCustomLocationBinding)bind(component, view, R.layout.activity_new_appointment_custom_location);
  }
}
