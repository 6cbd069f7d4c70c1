/*
 * Declares typed references to the views of the seminar_timer_view layout, plus the static
 * factories that produce them. Each inflate or bind overload ends in one ViewDataBinding call
 * keyed by R.layout.seminar_timer_view. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to their @Deprecated counterparts. The constructor is
 * protected and receives every view already resolved, so a subclass finds the views and this class
 * only stores them in final fields.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;

/**
 * Abstract, so callers get instances through inflate or bind; the rebinding logic lives in the
 * subclass.
 */
public abstract class SeminarTimerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView BPTextView;

  @NonNull
  public final TextView BPTextView2;

  @NonNull
  public final TextView BPTextView3;

  @NonNull
  public final Guideline guideline20;

  @NonNull
  public final Guideline guideline40;

  @NonNull
  public final Guideline guideline60;

  @NonNull
  public final Guideline guideline80;

  @NonNull
  public final TextView labelLastName;

  @NonNull
  public final TextView timerDays;

  @NonNull
  public final TextView timerHours;

  @NonNull
  public final TextView timerMins;

  @NonNull
  public final ConstraintLayout timerRoot;

  @NonNull
  public final TextView timerSecs;

  /**
   * Each field is assigned once here and is final, so the view references stay fixed for the
   * binding's lifetime; _localFieldCount goes up to ViewDataBinding to size its array of
   * observed-field listeners.
   */
  protected SeminarTimerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView BPTextView, TextView BPTextView2, TextView BPTextView3, Guideline guideline20,
      Guideline guideline40, Guideline guideline60, Guideline guideline80, TextView labelLastName,
      TextView timerDays, TextView timerHours, TextView timerMins, ConstraintLayout timerRoot,
      TextView timerSecs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BPTextView = BPTextView;
    this.BPTextView2 = BPTextView2;
    this.BPTextView3 = BPTextView3;
    this.guideline20 = guideline20;
    this.guideline40 = guideline40;
    this.guideline60 = guideline60;
    this.guideline80 = guideline80;
    this.labelLastName = labelLastName;
    this.timerDays = timerDays;
    this.timerHours = timerHours;
    this.timerMins = timerMins;
    this.timerRoot = timerRoot;
    this.timerSecs = timerSecs;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, following the LayoutInflater contract.
   */
  @NonNull
  public static SeminarTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeminarTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SeminarTimerViewBinding>inflateInternal(inflater, R.layout.seminar_timer_view, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view to a container itself.
   */
  @NonNull
  public static SeminarTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeminarTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SeminarTimerViewBinding>inflateInternal(inflater, R.layout.seminar_timer_view, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating one; view must be the root of a
   * seminar_timer_view layout, because the lookup is keyed by that layout id.
   */
  @NonNull
  public static SeminarTimerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeminarTimerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the protected static ViewDataBinding.bind and casts its untyped result to this
    // binding type.
    return (SeminarTimerViewBinding)bind(component, view, R.layout.seminar_timer_view);
  }
}
