/*
 * Declares the typed view fields of the home common content layout and the static entry points
 * that create them. Each inflate or bind overload passes R.layout.home_common_content on to
 * inflateInternal or bind. Overloads that take no component use the default binding component. The
 * concrete subclass supplies the views through the protected constructor. Three fields hold the
 * bindings of included layouts rather than plain views, and the constructor links each of them to
 * this binding.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solviria.eventsthatflow.R;
import com.solviria.eventsthatflow.ui.widget.HomeNotificationLayout;

public abstract class HomeCommonContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout bottomSection;

  @NonNull
  public final ConstraintLayout commonContent;

  @NonNull
  public final TextView date;

  /**
   * This is the binding of an included layout, not a view. That layout's views are reached through
   * its own fields.
   */
  @NonNull
  public final HomeFirstWidgetBinding firstWidget;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final HomeNotificationLayout notificationLayout;

  @NonNull
  public final SeminarSessionBinding seminarSession;

  @NonNull
  public final SeminarTimerViewBinding seminarTimerView;

  @NonNull
  public final LinearLayout topSection;

  @NonNull
  public final TextView weatherConditions;

  @NonNull
  public final LinearLayout weatherContainer;

  @NonNull
  public final LottieAnimationView weatherIcon;

  /**
   * The arguments arrive already cast by the subclass. _localFieldCount tells the superclass how
   * many observable slots to track.
   */
  protected HomeCommonContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, LinearLayout bottomSection, ConstraintLayout commonContent, TextView date,
      HomeFirstWidgetBinding firstWidget, TextView location, TextView name,
      HomeNotificationLayout notificationLayout, SeminarSessionBinding seminarSession,
      SeminarTimerViewBinding seminarTimerView, LinearLayout topSection, TextView weatherConditions,
      LinearLayout weatherContainer, LottieAnimationView weatherIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.bottomSection = bottomSection;
    this.commonContent = commonContent;
    this.date = date;
    this.firstWidget = firstWidget;
    // Marks the included binding as contained by this one, so its rebind requests go through this
    // binding. The same call follows each of the three included bindings.
    setContainedBinding(this.firstWidget);
    this.location = location;
    this.name = name;
    this.notificationLayout = notificationLayout;
    this.seminarSession = seminarSession;
    setContainedBinding(this.seminarSession);
    this.seminarTimerView = seminarTimerView;
    setContainedBinding(this.seminarTimerView);
    this.topSection = topSection;
    this.weatherConditions = weatherConditions;
    this.weatherContainer = weatherContainer;
    this.weatherIcon = weatherIcon;
  }

  @NonNull
  public static HomeCommonContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCommonContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged, and null is allowed.
    return ViewDataBinding.<HomeCommonContentBinding>inflateInternal(inflater, R.layout.home_common_content, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCommonContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeCommonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the new root is not attached anywhere and gets no parent layout
    // parameters.
    return ViewDataBinding.<HomeCommonContentBinding>inflateInternal(inflater, R.layout.home_common_content, null, false, component);
  }

  /**
   * Wraps a view already inflated from home_common_content.
   */
  public static HomeCommonContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCommonContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view came from home_common_content.
    return (HomeCommonContentBinding)bind(component, view, R.layout.home_common_content);
  }
}
