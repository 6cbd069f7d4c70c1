/*
 * Turns a stored current-weather entity into a CurrentlyWeather domain model, and returns null
 * when there is no entity.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import android.content.Context

import com.solviria.eventsthatflow.data.entity.CurrentlyWeatherEntity
import com.solviria.eventsthatflow.data.util.fromSQLiteToDate
import com.solviria.eventsthatflow.domain.model.CurrentlyWeather
import com.solviria.eventsthatflow.ui.component.home.seminar.WeatherDarkSkyIcon

object CurrentlyWeatherDateMapper {

    @Throws(java.io.IOException::class)
    fun map(entity: CurrentlyWeatherEntity?, context: Context): CurrentlyWeather? {
        if (entity == null) return null;

        return CurrentlyWeather(
                icon = WeatherDarkSkyIcon(context, entity.icon),
                summary = entity.summary,
                temperature = entity.temperature,
                dateTime = fromSQLiteToDate(entity.dateTime),
                sunriseTime = entity.sunriseTime,
                sunsetTime = entity.sunsetTime,
                humidity = entity.humidity,
                precipIntensity = entity.precipIntensity,
                windSpeed = entity.windSpeed
        )
    }

}
