/*
 * Declares typed references to the views of weather_detail_currently_layout: five currently-named
 * views, a guideline and three numbered text views. The static inflate and bind overloads each end
 * in one ViewDataBinding call keyed by R.layout.weather_detail_currently_layout. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). A subclass resolves the views
 * and hands them to the protected constructor, which keeps them in final fields.
 */
package com.solviria.eventsthatflow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.solviria.eventsthatflow.R;

/**
 * Abstract, so instances come only from the inflate and bind factories below.
 */
public abstract class WeatherDetailCurrentlyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentlyHumidity;

  /**
   * Typed as LottieAnimationView, so callers can use Lottie's animation calls on the icon without
   * a cast.
   */
  @NonNull
  public final LottieAnimationView currentlyIcon;

  @NonNull
  public final TextView currentlyPrecipitation;

  @NonNull
  public final TextView currentlyTemperature;

  @NonNull
  public final TextView currentlyWind;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Parameters arrive in alphabetical field order, not layout order; a subclass must pass each
   * view in the matching position, or a field silently refers to the wrong view.
   */
  protected WeatherDetailCurrentlyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView currentlyHumidity, LottieAnimationView currentlyIcon,
      TextView currentlyPrecipitation, TextView currentlyTemperature, TextView currentlyWind,
      Guideline guideline3, TextView textView6, TextView textView7, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentlyHumidity = currentlyHumidity;
    this.currentlyIcon = currentlyIcon;
    this.currentlyPrecipitation = currentlyPrecipitation;
    this.currentlyTemperature = currentlyTemperature;
    this.currentlyWind = currentlyWind;
    this.guideline3 = guideline3;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller attaches the
   * returned root itself.
   */
  @NonNull
  public static WeatherDetailCurrentlyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherDetailCurrentlyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherDetailCurrentlyLayoutBinding>inflateInternal(inflater, R.layout.weather_detail_currently_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root has no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static WeatherDetailCurrentlyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeatherDetailCurrentlyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeatherDetailCurrentlyLayoutBinding>inflateInternal(inflater, R.layout.weather_detail_currently_layout, null, false, component);
  }

  /**
   * Expects view to be the root of an already inflated weather_detail_currently_layout, because
   * the binding is looked up by that layout id.
   */
  @NonNull
  public static WeatherDetailCurrentlyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherDetailCurrentlyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected static ViewDataBinding.bind returns an untyped binding, hence the cast.
    return (WeatherDetailCurrentlyLayoutBinding)bind(component, view, R.layout.weather_detail_currently_layout);
  }
}
