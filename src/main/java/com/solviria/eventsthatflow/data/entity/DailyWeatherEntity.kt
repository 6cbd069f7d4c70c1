/*
 * Holds one day's weather readings as an immutable value, each field nullable, with no database
 * mapping.
 */
package com.solviria.eventsthatflow.data.entity

data class DailyWeatherEntity(
    val icon: String?,
    val time: Long?,
    val temperatureMax: Float?,
    val temperatureMin: Float?,
    val sunriseTime: Long?,
    val sunsetTime: Long?,
    val precipProbability: Float?
)
