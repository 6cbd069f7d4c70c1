/*
 * Holds one day's forecast; as a plain class rather than a data class, it compares by identity.
 */
package com.solviria.eventsthatflow.domain.model

import com.solviria.eventsthatflow.ui.component.home.seminar.WeatherDarkSkyIcon
import java.util.Date

class DailyWeather(
    val icon: WeatherDarkSkyIcon,
    val time: Date?,
    val temperatureMax: Float?,
    val temperatureMin: Float?,
    val sunriseTime: Long?,
    val sunsetTime: Long?,
    val precipProbability: Float?
)
