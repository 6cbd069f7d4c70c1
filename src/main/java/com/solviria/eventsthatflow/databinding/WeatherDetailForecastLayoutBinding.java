/*
 * Declares typed references to weather_detail_forecast_layout: an hourly RecyclerView, two
 * temperature text views, a separator and a text view. The static inflate and bind overloads each
 * end in a single ViewDataBinding call keyed by R.layout.weather_detail_forecast_layout. Overloads
 * without a component supply DataBindingUtil.getDefaultComponent(). A subclass resolves the views
 * and passes them to the protected constructor, which keeps them in final fields.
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
 * Abstract, so instances come only from inflate or bind.
 */
public abstract class WeatherDetailForecastLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView forecastHourly;

  @NonNull
  public final TextView forecastMaxTemp;

  @NonNull
  public final TextView forecastMinTemp;

  /**
   * Typed as a plain View, because only View methods are needed to reach the separator.
   */
  @NonNull
  public final View forecastSeparator;

  @NonNull
  public final TextView textView2;

  /**
   * Views are taken in alphabetical field order; a subclass passing them in another order would
   * attach the wrong view to a field without any error.
   */
  protected WeatherDetailForecastLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView forecastHourly, TextView forecastMaxTemp,
      TextView forecastMinTemp, View forecastSeparator, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forecastHourly = forecastHourly;
    this.forecastMaxTemp = forecastMaxTemp;
    this.forecastMinTemp = forecastMinTemp;
    this.forecastSeparator = forecastSeparator;
    this.textView2 = textView2;
  }

  /**
   * Adds the layout to root only when attachToRoot is true; otherwise root just lends layout
   * parameters.
   */
  @NonNull
  public static WeatherDetailForecastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherDetailForecastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherDetailForecastLayoutBinding>inflateInternal(inflater, R.layout.weather_detail_forecast_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the caller to attach the returned root view.
   */
  @NonNull
  public static WeatherDetailForecastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherDetailForecastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeatherDetailForecastLayoutBinding>inflateInternal(inflater, R.layout.weather_detail_forecast_layout, null, false, component);
  }

  /**
   * Requires view to be the root of an inflated weather_detail_forecast_layout, since the lookup
   * uses that layout id.
   */
  @NonNull
  public static WeatherDetailForecastLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherDetailForecastLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected static ViewDataBinding.bind returns an untyped binding, so the result is cast
    // here.
    return (WeatherDetailForecastLayoutBinding)bind(component, view, R.layout.weather_detail_forecast_layout);
  }
}
