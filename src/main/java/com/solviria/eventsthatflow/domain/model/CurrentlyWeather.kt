/*
 * Holds a current-weather reading as a data class with generated equals and copy.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.ui.component.home.seminar.WeatherDarkSkyIcon
import java.util.Date

/**
 * Only icon is non-null, so callers must handle null for every other reading.
 */
data class CurrentlyWeather(
    val icon: WeatherDarkSkyIcon,
    val summary: String?,
    val temperature: Float?,
    val dateTime: Date?,
    val sunriseTime: Long?,
    val sunsetTime: Long?,

    val humidity: Float?,
    val precipIntensity: Float?,
    val windSpeed: Float?
)
