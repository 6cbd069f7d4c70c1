/*
 * Holds the day label, animated icon, and maximum and minimum temperature views of
 * list_item_weather_details_daily. It provides static factories that inflate that layout or bind a
 * view already inflated from it. Each convenience overload adds DataBindingUtil's default
 * component and forwards to a deprecated overload, which calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id. The subclass passes the views in and drives rebinding.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solviria.eventsthatflow.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Callers see only the four final view fields and the static factories. Finding the views in the
 * tree and rebinding are left to the concrete subclass.
 */
public abstract class ListItemWeatherDetailsDailyBinding extends ViewDataBinding {
  @NonNull
  public final TextView weatherDetailsDailyDay;

  @NonNull
  public final LottieAnimationView weatherDetailsDailyIcon;

  @NonNull
  public final TextView weatherDetailsDailyMaxTemp;

  @NonNull
  public final TextView weatherDetailsDailyMinTemp;

  /**
   * Two TextView parameters of the same type sit side by side: weatherDetailsDailyMaxTemp comes
   * before weatherDetailsDailyMinTemp. Passing them the other way round would compile but show
   * each temperature in the other view.
   */
  protected ListItemWeatherDetailsDailyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView weatherDetailsDailyDay, LottieAnimationView weatherDetailsDailyIcon, TextView weatherDetailsDailyMaxTemp, TextView weatherDetailsDailyMinTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherDetailsDailyDay = weatherDetailsDailyDay;
    this.weatherDetailsDailyIcon = weatherDetailsDailyIcon;
    this.weatherDetailsDailyMaxTemp = weatherDetailsDailyMaxTemp;
    this.weatherDetailsDailyMinTemp = weatherDetailsDailyMinTemp;
  }

  @NonNull
  public static ListItemWeatherDetailsDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemWeatherDetailsDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemWeatherDetailsDailyBinding>inflateInternal(inflater, R.layout.list_item_weather_details_daily, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemWeatherDetailsDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false through the deprecated overload, so the returned
    // root is detached and has no parent-derived layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static ListItemWeatherDetailsDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemWeatherDetailsDailyBinding>inflateInternal(inflater, R.layout.list_item_weather_details_daily, null, false, component);
  }

  /**
   * The layout id passed on decides which binding class the library creates, which is what makes
   * the cast to this type hold.
   */
  public static ListItemWeatherDetailsDailyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ListItemWeatherDetailsDailyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemWeatherDetailsDailyBinding)bind(component, view, R.layout.list_item_weather_details_daily);
  }
}
