/*
 * Weather snapshot with optional timezone and current conditions, but non-null daily and hourly
 * lists.
 */
package com.solviria.eventsthatflow.domain.model

data class WeatherDarkSky(
    val timezone: String?,
    val currently: CurrentlyWeather?,
    val daily: List<DailyWeather>,
    val hourly: List<HourlyWeather>
)
