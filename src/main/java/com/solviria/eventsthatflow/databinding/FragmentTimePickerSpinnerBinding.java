/*
 * Exposes the time picker spinner layout as typed fields. It holds two groups of four wheel
 * pickers, one for a start time and one for an end time, along with their text views, a button, a
 * guideline and a plain view. Instances are created through the inflate and bind methods, which
 * hand the layout id to the base binding class. A subclass fills every field once through the
 * protected constructor. No layout variables or observed fields are declared.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.solviria.eventsthatflow.R;

public abstract class FragmentTimePickerSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSelectEndTime;

  @NonNull
  public final Guideline guidelineVertical;

  /**
   * The end-side wheels are day, day part, hours and minutes, each a separate picker. The
   * start-side wheels below use the same split.
   */
  @NonNull
  public final WheelPicker pickerEndDay;

  @NonNull
  public final WheelPicker pickerEndDayPart;

  @NonNull
  public final WheelPicker pickerEndHours;

  @NonNull
  public final WheelPicker pickerEndMinutes;

  @NonNull
  public final WheelPicker pickerStartDay;

  @NonNull
  public final WheelPicker pickerStartDayPart;

  @NonNull
  public final WheelPicker pickerStartHours;

  @NonNull
  public final WheelPicker pickerStartMinutes;

  /**
   * The root ConstraintLayout of the layout. In the static inflate methods, the parameter also
   * named root is the parent ViewGroup, not this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeNoTimePicked;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vEndTimeBlocker;

  /**
   * Parameters follow alphabetical field order. The eight WheelPickers and the three TextViews
   * match by position only, so mixing up start and end pickers gives no compile error.
   */
  protected FragmentTimePickerSpinnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSelectEndTime, Guideline guidelineVertical,
      WheelPicker pickerEndDay, WheelPicker pickerEndDayPart, WheelPicker pickerEndHours,
      WheelPicker pickerEndMinutes, WheelPicker pickerStartDay, WheelPicker pickerStartDayPart,
      WheelPicker pickerStartHours, WheelPicker pickerStartMinutes, ConstraintLayout root,
      TextView tvEndTime, TextView tvEndTimeNoTimePicked, TextView tvStartTime,
      View vEndTimeBlocker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectEndTime = btnSelectEndTime;
    this.guidelineVertical = guidelineVertical;
    this.pickerEndDay = pickerEndDay;
    this.pickerEndDayPart = pickerEndDayPart;
    this.pickerEndHours = pickerEndHours;
    this.pickerEndMinutes = pickerEndMinutes;
    this.pickerStartDay = pickerStartDay;
    this.pickerStartDayPart = pickerStartDayPart;
    this.pickerStartHours = pickerStartHours;
    this.pickerStartMinutes = pickerStartMinutes;
    this.root = root;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeNoTimePicked = tvEndTimeNoTimePicked;
    this.tvStartTime = tvStartTime;
    this.vEndTimeBlocker = vEndTimeBlocker;
  }

  @NonNull
  public static FragmentTimePickerSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTimePickerSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout by id. With attachToRoot true, the tree is added to the parent passed
    // as root.
    return ViewDataBinding.<FragmentTimePickerSpinnerBinding>inflateInternal(inflater, R.layout.fragment_time_picker_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimePickerSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTimePickerSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree that the caller must attach.
    return ViewDataBinding.<FragmentTimePickerSpinnerBinding>inflateInternal(inflater, R.layout.fragment_time_picker_spinner, null, false, component);
  }

  public static FragmentTimePickerSpinnerBinding bind(@NonNull View view) {
    // The view must be the root of this same layout, since the lookup uses its layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimePickerSpinnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the lookup produced a binding for this layout.
    return (FragmentTimePickerSpinnerBinding)bind(component, view, R.layout.fragment_time_picker_spinner);
  }
}
