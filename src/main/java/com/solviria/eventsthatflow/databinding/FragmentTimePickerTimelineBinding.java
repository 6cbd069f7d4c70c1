/*
 * Exposes the time picker timeline layout as typed fields. These are a ScrollView root, an inner
 * ConstraintLayout, a CalendarExpandableView from the app's widget package, a TextView and two
 * plain views. The inflate and bind methods pass the layout id to the base binding class, and the
 * result is cast to this type. A subclass supplies the views once through the protected
 * constructor.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.CalendarExpandableView;

public abstract class FragmentTimePickerTimelineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CalendarExpandableView expandableView;

  /**
   * The root field here is a ScrollView, not a ConstraintLayout. The inflate methods' root
   * parameter is the parent ViewGroup and is unrelated to this field.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final TextView tvCurrentTime;

  /**
   * vTimeDot and vTimeline are plain Views, so any subclass-specific method needs a cast.
   */
  @NonNull
  public final View vTimeDot;

  @NonNull
  public final View vTimeline;

  /**
   * Parameters follow alphabetical field order. vTimeDot and vTimeline share a type and are told
   * apart only by position.
   */
  protected FragmentTimePickerTimelineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, CalendarExpandableView expandableView,
      ScrollView root, TextView tvCurrentTime, View vTimeDot, View vTimeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.expandableView = expandableView;
    this.root = root;
    this.tvCurrentTime = tvCurrentTime;
    this.vTimeDot = vTimeDot;
    this.vTimeline = vTimeline;
  }

  @NonNull
  public static FragmentTimePickerTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTimePickerTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout by id. With attachToRoot true, the tree is added to the parent passed
    // as root.
    return ViewDataBinding.<FragmentTimePickerTimelineBinding>inflateInternal(inflater, R.layout.fragment_time_picker_timeline, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimePickerTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTimePickerTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree that the caller must attach.
    return ViewDataBinding.<FragmentTimePickerTimelineBinding>inflateInternal(inflater, R.layout.fragment_time_picker_timeline, null, false, component);
  }

  public static FragmentTimePickerTimelineBinding bind(@NonNull View view) {
    // The view must be the root of this same layout, since the lookup uses its layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimePickerTimelineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the lookup produced a binding for this layout.
    return (FragmentTimePickerTimelineBinding)bind(component, view, R.layout.fragment_time_picker_timeline);
  }
}
