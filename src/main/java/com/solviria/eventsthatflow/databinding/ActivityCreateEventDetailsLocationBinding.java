/*
 * Gives typed access to the views of the event location form: six text inputs, each with its
 * layout and divider, an app bar include, and a progress view inside a scrolling container. Each
 * view is held in a final field that the constructor sets once. Instances come either from
 * inflate, which builds a fresh tree from R.layout.activity_create_event_details_location, or from
 * bind, which wraps a tree already inflated. Both paths go through ViewDataBinding with this
 * layout id, so the id decides which concrete binding is made.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.AppProgressBar;

/**
 * Some field names repeat those of the event details binding, such as editEventDetailsName. They
 * are separate fields of a separate class and refer only to views in this layout.
 */
public abstract class ActivityCreateEventDetailsLocationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutEventDetailsContainer;

  @NonNull
  public final View dividerEventLocationAddress;

  @NonNull
  public final View dividerEventLocationCity;

  @NonNull
  public final View dividerEventLocationCountry;

  @NonNull
  public final View dividerEventLocationName;

  @NonNull
  public final View dividerEventLocationState;

  @NonNull
  public final View dividerEventLocationZip;

  @NonNull
  public final EditText editEventDetailsAddress;

  @NonNull
  public final EditText editEventDetailsCity;

  @NonNull
  public final EditText editEventDetailsCountry;

  @NonNull
  public final EditText editEventDetailsName;

  @NonNull
  public final EditText editEventDetailsState;

  @NonNull
  public final EditText editEventDetailsZip;

  /**
   * A nested binding for the included app bar, registered as contained in the constructor so that
   * it rebinds together with this binding.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final TextInputLayout inputLayoutEventLocationAddress;

  @NonNull
  public final TextInputLayout inputLayoutEventLocationCity;

  @NonNull
  public final TextInputLayout inputLayoutEventLocationCountry;

  @NonNull
  public final TextInputLayout inputLayoutEventLocationName;

  @NonNull
  public final TextInputLayout inputLayoutEventLocationState;

  @NonNull
  public final TextInputLayout inputLayoutEventLocationZip;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NestedScrollView nestedScrollEventDetailsContainer;

  /**
   * Typed as the app's own progress widget, so callers can use that widget's methods without a
   * cast.
   */
  @NonNull
  public final AppProgressBar viewEventDetailProgress;

  /**
   * Arguments are positional and must match the order in which the concrete subclass passes its
   * located views. _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected ActivityCreateEventDetailsLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayoutEventDetailsContainer,
      View dividerEventLocationAddress, View dividerEventLocationCity,
      View dividerEventLocationCountry, View dividerEventLocationName,
      View dividerEventLocationState, View dividerEventLocationZip,
      EditText editEventDetailsAddress, EditText editEventDetailsCity,
      EditText editEventDetailsCountry, EditText editEventDetailsName,
      EditText editEventDetailsState, EditText editEventDetailsZip, AppbarBinding includeAppBar,
      TextInputLayout inputLayoutEventLocationAddress,
      TextInputLayout inputLayoutEventLocationCity,
      TextInputLayout inputLayoutEventLocationCountry,
      TextInputLayout inputLayoutEventLocationName, TextInputLayout inputLayoutEventLocationState,
      TextInputLayout inputLayoutEventLocationZip, CoordinatorLayout mainContent,
      NestedScrollView nestedScrollEventDetailsContainer, AppProgressBar viewEventDetailProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutEventDetailsContainer = constraintLayoutEventDetailsContainer;
    this.dividerEventLocationAddress = dividerEventLocationAddress;
    this.dividerEventLocationCity = dividerEventLocationCity;
    this.dividerEventLocationCountry = dividerEventLocationCountry;
    this.dividerEventLocationName = dividerEventLocationName;
    this.dividerEventLocationState = dividerEventLocationState;
    this.dividerEventLocationZip = dividerEventLocationZip;
    this.editEventDetailsAddress = editEventDetailsAddress;
    this.editEventDetailsCity = editEventDetailsCity;
    this.editEventDetailsCountry = editEventDetailsCountry;
    this.editEventDetailsName = editEventDetailsName;
    this.editEventDetailsState = editEventDetailsState;
    this.editEventDetailsZip = editEventDetailsZip;
    this.includeAppBar = includeAppBar;
    // Links the include to this binding, so a rebind it asks for runs within this binding's pass.
    setContainedBinding(this.includeAppBar);
    this.inputLayoutEventLocationAddress = inputLayoutEventLocationAddress;
    this.inputLayoutEventLocationCity = inputLayoutEventLocationCity;
    this.inputLayoutEventLocationCountry = inputLayoutEventLocationCountry;
    this.inputLayoutEventLocationName = inputLayoutEventLocationName;
    this.inputLayoutEventLocationState = inputLayoutEventLocationState;
    this.inputLayoutEventLocationZip = inputLayoutEventLocationZip;
    this.mainContent = mainContent;
    this.nestedScrollEventDetailsContainer = nestedScrollEventDetailsContainer;
    this.viewEventDetailProgress = viewEventDetailProgress;
  }

  /**
   * With attachToRoot false, root only lends layout params and the caller must add the returned
   * root view.
   */
  @NonNull
  public static ActivityCreateEventDetailsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to inflateInternal, which inflates the layout and returns the binding made
   * for its root.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateEventDetailsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateEventDetailsLocationBinding>inflateInternal(inflater, R.layout.activity_create_event_details_location, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component from
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityCreateEventDetailsLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateEventDetailsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateEventDetailsLocationBinding>inflateInternal(inflater, R.layout.activity_create_event_details_location, null, false, component);
  }

  /**
   * view must be the root of activity_create_event_details_location, because the binding is looked
   * up by that layout id.
   */
  public static ActivityCreateEventDetailsLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateEventDetailsLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the layout id decides which binding class is returned.
    return (ActivityCreateEventDetailsLocationBinding)bind(component, view, R.layout.activity_create_event_details_location);
  }
}
