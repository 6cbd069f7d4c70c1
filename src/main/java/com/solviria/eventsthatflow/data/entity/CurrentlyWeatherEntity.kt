/*
 * Snapshot of current weather conditions; every field is nullable, so a missing reading stays null
 * instead of a default.
 */
package com.solviria.eventsthatflow.data.entity

data class CurrentlyWeatherEntity(
    val icon: String?,
    val summary: String?,
    val temperature: Float?,
    val dateTime: Long?,
    val sunriseTime: Long?,
    val sunsetTime: Long?,
    val humidity: Float?,
    val precipIntensity: Float?,
    val windSpeed: Float?
)
