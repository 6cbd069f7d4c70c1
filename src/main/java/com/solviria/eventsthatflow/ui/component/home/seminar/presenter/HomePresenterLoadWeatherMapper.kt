/*
 * Turns a weather model into its localized form. A new WeatherToLocalUtil is built with
 * BaseApp.locale on every apply call, so a locale change applies to the next item.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.presenter

import com.solviria.eventsthatflow.BaseApp
import com.solviria.eventsthatflow.domain.model.WeatherDarkSky
import com.solviria.eventsthatflow.utils.weather.WeatherToLocalUtil

import io.reactivex.functions.Function

internal object HomePresenterLoadWeatherMapper : Function<WeatherDarkSky, WeatherDarkSky> {
    override fun apply(weatherDarkSky: WeatherDarkSky) =
            WeatherToLocalUtil(BaseApp.locale).getLocalWeatherModel(weatherDarkSky)
}
