/*
 * Declares typed references to a RecyclerView named forecastDaily and a TextView for
 * weather_detail_daily_layout. The static inflate and bind overloads each delegate to
 * ViewDataBinding with R.layout.weather_detail_daily_layout. The component-free versions pass
 * DataBindingUtil.getDefaultComponent(). The protected constructor stores views that a subclass
 * has already resolved.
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
import androidx.recyclerview.widget.RecyclerView;

import com.solviria.eventsthatflow.R;

/**
 * Abstract; callers obtain it through the factories, and the subclass decides how the views are
 * found.
 */
public abstract class WeatherDetailDailyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView forecastDaily;

  @NonNull
  public final TextView textView2;

  /**
   * Both fields are final and set once, so replacing either view needs a new binding.
   */
  protected WeatherDetailDailyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView forecastDaily, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forecastDaily = forecastDaily;
    this.textView2 = textView2;
  }

  /**
   * Passing attachToRoot true adds the inflated views to root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static WeatherDetailDailyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherDetailDailyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherDetailDailyLayoutBinding>inflateInternal(inflater, R.layout.weather_detail_daily_layout, root, attachToRoot, component);
  }

  /**
   * Uses a null parent, so nothing is attached and the caller places the views.
   */
  @NonNull
  public static WeatherDetailDailyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherDetailDailyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeatherDetailDailyLayoutBinding>inflateInternal(inflater, R.layout.weather_detail_daily_layout, null, false, component);
  }

  /**
   * Binds views that already exist instead of inflating new ones.
   */
  @NonNull
  public static WeatherDetailDailyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherDetailDailyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the untyped result of the protected ViewDataBinding.bind to this type.
    return (WeatherDetailDailyLayoutBinding)bind(component, view, R.layout.weather_detail_daily_layout);
  }
}
