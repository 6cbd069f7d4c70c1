/*
 * Holds the timezone, current conditions, and daily and hourly lists of one weather forecast.
 */
package com.solviria.eventsthatflow.data.entity

data class WeatherDarkSkyEntity(
    val timezone: String?,
    val currently: CurrentlyWeatherEntity?,
    val daily: List<DailyWeatherEntity>,
    val hourly: List<HourlyWeatherEntity>
)
