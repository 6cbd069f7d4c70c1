/*
 * Holds one hour of weather readings as read-only nullable values. Unlike the neighbouring
 * entities, it has no StorIO annotations, so no table mapping is declared for it here.
 */
package com.solviria.eventsthatflow.data.entity

data class HourlyWeatherEntity (
    val apparentTemperature: Float?,
    val cloudCover: Float?,
    val dewPoint: Float?,
    val humidity: Float?,
    val icon: String?,
    val ozone: Float?,
    val precipIntensity: Float?,
    val precipType: String?,
    val pressure: Float?,
    val summary: String?,
    val temperature: Float?,
    val time: Long?,
    val visibility: Float?,
    val windBearing: Float?,
    val windSpeed: Float?
)
