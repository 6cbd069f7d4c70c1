/*
 * Gives typed access to the views of the event details layout and offers the ways to get an
 * instance. Each view is held in a public final field that the constructor sets once, so callers
 * read views straight off the binding instead of searching the tree by id. The static inflate
 * methods build a new view tree from R.layout.activity_create_event_details, and bind wraps a tree
 * that already exists. Both paths go through ViewDataBinding with that layout id, which creates
 * the concrete instance. The nested app bar keeps its own binding and is registered as contained,
 * so it rebinds together with this one.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.SwitchWithText;

/**
 * Abstract because wiring views from the tree and running bindings happen in the subclass; this
 * type fixes only the field set and the factory methods.
 */
public abstract class ActivityCreateEventDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutEventDetailsContainer;

  @NonNull
  public final AutoCompleteTextView editEventDetailsLocation;

  @NonNull
  public final EditText editEventDetailsName;

  /**
   * A binding for the included app bar layout rather than a view; the app bar's own views are
   * reached through it, and the subclass observes it as local field 0.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final TextInputLayout inputLayoutEventDetailsLocation;

  @NonNull
  public final TextInputLayout inputLayoutEventDetailsName;

  @NonNull
  public final RecyclerView listEventDetailsLocationDropDown;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NestedScrollView nestedScrollEventDetailsContainer;

  @NonNull
  public final SwitchWithText switcherEventDetailsMode;

  @NonNull
  public final TextView textViewEventDetailsCreateLocation;

  @NonNull
  public final TextView textViewEventDetailsEndDateHint;

  @NonNull
  public final TextView textViewEventDetailsEndDateText;

  @NonNull
  public final TextView textViewEventDetailsEntDateHintTitle;

  @NonNull
  public final TextView textViewEventDetailsNoResultTitle;

  @NonNull
  public final TextView textViewEventDetailsStartDateHint;

  @NonNull
  public final TextView textViewEventDetailsStartDateHintTitle;

  @NonNull
  public final TextView textViewEventDetailsStartDateText;

  @NonNull
  public final TextView textViewEventDetailsTimeButton;

  @NonNull
  public final TextView textViewEventDetailsTimeText;

  @NonNull
  public final TextView textViewEventDetailsTimeTitle;

  @NonNull
  public final View viewEventDetailsEndDateClick;

  @NonNull
  public final View viewEventDetailsEndDateDivider;

  @NonNull
  public final View viewEventDetailsLocationDivider;

  @NonNull
  public final View viewEventDetailsStartDateClick;

  @NonNull
  public final View viewEventDetailsStartDateDivider;

  @NonNull
  public final View viewEventDetailsTimeClick;

  @NonNull
  public final View viewEventDetailsTimeDivider;

  /**
   * Takes every view already located and cast by the caller. _localFieldCount is the number of
   * observable slots the base class reserves, and the subclass passes 1 for the app bar include.
   * Arguments are positional, so any change to the field list must keep this order in step with
   * the subclass call.
   */
  protected ActivityCreateEventDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutEventDetailsContainer,
      AutoCompleteTextView editEventDetailsLocation, EditText editEventDetailsName,
      AppbarBinding includeAppBar, TextInputLayout inputLayoutEventDetailsLocation,
      TextInputLayout inputLayoutEventDetailsName, RecyclerView listEventDetailsLocationDropDown,
      CoordinatorLayout mainContent, NestedScrollView nestedScrollEventDetailsContainer,
      SwitchWithText switcherEventDetailsMode, TextView textViewEventDetailsCreateLocation,
      TextView textViewEventDetailsEndDateHint, TextView textViewEventDetailsEndDateText,
      TextView textViewEventDetailsEntDateHintTitle,
      TextView textViewEventDetailsNoResultTitle, TextView textViewEventDetailsStartDateHint,
      TextView textViewEventDetailsStartDateHintTitle,
      TextView textViewEventDetailsStartDateText, TextView textViewEventDetailsTimeButton,
      TextView textViewEventDetailsTimeText, TextView textViewEventDetailsTimeTitle,
      View viewEventDetailsEndDateClick, View viewEventDetailsEndDateDivider,
      View viewEventDetailsLocationDivider, View viewEventDetailsStartDateClick,
      View viewEventDetailsStartDateDivider, View viewEventDetailsTimeClick,
      View viewEventDetailsTimeDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutEventDetailsContainer = constraintLayoutEventDetailsContainer;
    this.editEventDetailsLocation = editEventDetailsLocation;
    this.editEventDetailsName = editEventDetailsName;
    this.includeAppBar = includeAppBar;
    // Marks the app bar binding as owned by this one, so a rebind it requests is forwarded here
    // and runs as part of this binding's pass instead of on its own.
    setContainedBinding(this.includeAppBar);
    this.inputLayoutEventDetailsLocation = inputLayoutEventDetailsLocation;
    this.inputLayoutEventDetailsName = inputLayoutEventDetailsName;
    this.listEventDetailsLocationDropDown = listEventDetailsLocationDropDown;
    this.mainContent = mainContent;
    this.nestedScrollEventDetailsContainer = nestedScrollEventDetailsContainer;
    this.switcherEventDetailsMode = switcherEventDetailsMode;
    this.textViewEventDetailsCreateLocation = textViewEventDetailsCreateLocation;
    this.textViewEventDetailsEndDateHint = textViewEventDetailsEndDateHint;
    this.textViewEventDetailsEndDateText = textViewEventDetailsEndDateText;
    this.textViewEventDetailsEntDateHintTitle = textViewEventDetailsEntDateHintTitle;
    this.textViewEventDetailsNoResultTitle = textViewEventDetailsNoResultTitle;
    this.textViewEventDetailsStartDateHint = textViewEventDetailsStartDateHint;
    this.textViewEventDetailsStartDateHintTitle = textViewEventDetailsStartDateHintTitle;
    this.textViewEventDetailsStartDateText = textViewEventDetailsStartDateText;
    this.textViewEventDetailsTimeButton = textViewEventDetailsTimeButton;
    this.textViewEventDetailsTimeText = textViewEventDetailsTimeText;
    this.textViewEventDetailsTimeTitle = textViewEventDetailsTimeTitle;
    this.viewEventDetailsEndDateClick = viewEventDetailsEndDateClick;
    this.viewEventDetailsEndDateDivider = viewEventDetailsEndDateDivider;
    this.viewEventDetailsLocationDivider = viewEventDetailsLocationDivider;
    this.viewEventDetailsStartDateClick = viewEventDetailsStartDateClick;
    this.viewEventDetailsStartDateDivider = viewEventDetailsStartDateDivider;
    this.viewEventDetailsTimeClick = viewEventDetailsTimeClick;
    this.viewEventDetailsTimeDivider = viewEventDetailsTimeDivider;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot false, root only supplies
   * layout params and the caller must add the returned root view itself.
   */
  @NonNull
  public static ActivityCreateEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id straight to inflateInternal, which inflates it and returns the binding
   * for its root; component may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityCreateEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateEventDetailsBinding>inflateInternal(inflater, R.layout.activity_create_event_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, going through the two-argument form with the
   * default component.
   */
  @NonNull
  public static ActivityCreateEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateEventDetailsBinding>inflateInternal(inflater, R.layout.activity_create_event_details, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated; view must be the root of
   * activity_create_event_details, because the lookup is keyed by that layout id.
   */
  public static ActivityCreateEventDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateEventDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the layout id passed in decides which binding class comes back.
    return (ActivityCreateEventDetailsBinding)bind(component, view, R.layout.activity_create_event_details);
  }
}
