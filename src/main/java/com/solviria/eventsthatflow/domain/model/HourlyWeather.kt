/*
 * Holds one hour of weather readings. Every field may be null except icon, so building an instance
 * always needs an icon even when other readings are missing.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.ui.component.home.seminar.WeatherDarkSkyIcon

data class HourlyWeather(
    val apparentTemperature : Float?,
    val cloudCover : Float?,
    val dewPoint : Float?,
    val humidity : Float?,
    val icon : WeatherDarkSkyIcon,
    val ozone : Float?,
    val precipIntensity : Float?,
    val precipType : String?,
    val pressure : Float?,
    val summary : String?,
    val temperature : Float?,
    val time : Long?,
    val visibility : Float?,
    val windBearing : Float?,
    val windSpeed : Float?
)
