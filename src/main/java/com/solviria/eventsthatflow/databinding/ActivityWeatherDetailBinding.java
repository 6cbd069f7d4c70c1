/*
 * Exposes activity_weather_detail as four included-layout bindings plus two plain views, and
 * offers static factories that inflate the layout or bind an existing view to it. The inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.activity_weather_detail, and the
 * bind overloads pass the view and that layout id to ViewDataBinding.bind. The protected
 * constructor assigns each field from the values its subclass supplies. It also links every
 * included binding to this one, so those child bindings stay tied to this parent.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solviria.eventsthatflow.R;

public abstract class ActivityWeatherDetailBinding extends ViewDataBinding {
  /**
   * The app bar arrives as the binding of an included layout; its views are reached through this
   * field, not as fields of this class.
   */
  @NonNull
  public final AppbarBinding includeAppBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Each of the three weather detail fields from here on is its own included binding, linked in
   * the constructor in the same way as includeAppBar.
   */
  @NonNull
  public final WeatherDetailCurrentlyLayoutBinding weatherDetailCurrentlyLayout;

  @NonNull
  public final WeatherDetailDailyLayoutBinding weatherDetailDailyLayout;

  @NonNull
  public final WeatherDetailForecastLayoutBinding weatherDetailForecastLayout;

  /**
   * A plain view, held directly like mainContent.
   */
  @NonNull
  public final ImageView weatherDetailsBackground;

  /**
   * Each included binding is assigned and then passed to setContainedBinding right away, so the
   * field is set before it is linked. mainContent and weatherDetailsBackground are plain views and
   * are only assigned.
   */
  protected ActivityWeatherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppbarBinding includeAppBar, CoordinatorLayout mainContent, WeatherDetailCurrentlyLayoutBinding weatherDetailCurrentlyLayout, WeatherDetailDailyLayoutBinding weatherDetailDailyLayout, WeatherDetailForecastLayoutBinding weatherDetailForecastLayout, ImageView weatherDetailsBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAppBar = includeAppBar;
    setContainedBinding(this.includeAppBar);
    this.mainContent = mainContent;
    this.weatherDetailCurrentlyLayout = weatherDetailCurrentlyLayout;
    setContainedBinding(this.weatherDetailCurrentlyLayout);
    this.weatherDetailDailyLayout = weatherDetailDailyLayout;
    setContainedBinding(this.weatherDetailDailyLayout);
    this.weatherDetailForecastLayout = weatherDetailForecastLayout;
    setContainedBinding(this.weatherDetailForecastLayout);
    this.weatherDetailsBackground = weatherDetailsBackground;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component, then follows the four-argument
   * path.
   */
  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeatherDetailBinding>inflateInternal(inflater, R.layout.activity_weather_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached.
    return ViewDataBinding.<ActivityWeatherDetailBinding>inflateInternal(inflater, R.layout.activity_weather_detail, null, false, component);
  }

  /**
   * Shorthand for the two-argument bind with the default component.
   */
  public static ActivityWeatherDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *             type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static ActivityWeatherDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWeatherDetailBinding)bind(component, view, R.layout.activity_weather_detail);
  }
}
