/*
 * Exposes the fourteen views of the date-time picker layout as final fields. They are Cancel and
 * Save buttons, header and sub-header texts, calendar and picker labels with their companion
 * views, a WrappingViewPager, two bubble images, a vertical Guideline, and a FrameLayout and
 * ConstraintLayout container. The static inflate overloads without a component add
 * DataBindingUtil's default one and forward to the deprecated overloads. Those overloads call
 * inflateInternal with R.layout.fragment_date_time_picker; the bind pair uses ViewDataBinding's
 * bind with the same layout. The protected constructor takes the views already resolved by a
 * concrete subclass.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.WrappingViewPager;

public abstract class FragmentDateTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView ivFirstBubble;

  @NonNull
  public final ImageView ivSecondBubble;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvHeaderText;

  @NonNull
  public final TextView tvPicker;

  @NonNull
  public final TextView tvSubHeaderText;

  @NonNull
  public final View vCalendar;

  @NonNull
  public final View vPicker;

  /**
   * A WrappingViewPager from the app's widget package; it shows the pages that the calendar and
   * picker labels sit above.
   */
  @NonNull
  public final WrappingViewPager vpPager;

  /**
   * Parameters follow the fields in alphabetical order. Several share a type: two Buttons, two
   * ImageViews, four TextViews and two Views. A caller that swaps two of them still compiles but
   * wires the wrong views, so the subclass must keep this exact order.
   */
  protected FragmentDateTimePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnSave, ConstraintLayout constraintLayout,
      FrameLayout frameLayout, Guideline guidelineVertical, ImageView ivFirstBubble,
      ImageView ivSecondBubble, TextView tvCalendar, TextView tvHeaderText, TextView tvPicker,
      TextView tvSubHeaderText, View vCalendar, View vPicker, WrappingViewPager vpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.constraintLayout = constraintLayout;
    this.frameLayout = frameLayout;
    this.guidelineVertical = guidelineVertical;
    this.ivFirstBubble = ivFirstBubble;
    this.ivSecondBubble = ivSecondBubble;
    this.tvCalendar = tvCalendar;
    this.tvHeaderText = tvHeaderText;
    this.tvPicker = tvPicker;
    this.tvSubHeaderText = tvSubHeaderText;
    this.vCalendar = vCalendar;
    this.vPicker = vPicker;
    this.vpPager = vpPager;
  }

  @NonNull
  public static FragmentDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component. This and the three-argument overload
    // match the deprecated ones called with that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added under root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<FragmentDateTimePickerBinding>inflateInternal(inflater, R.layout.fragment_date_time_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentDateTimePickerBinding>inflateInternal(inflater, R.layout.fragment_date_time_picker, null, false, component);
  }

  public static FragmentDateTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDateTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_date_time_picker.
    return (FragmentDateTimePickerBinding)bind(component, view, R.layout.fragment_date_time_picker);
  }
}
