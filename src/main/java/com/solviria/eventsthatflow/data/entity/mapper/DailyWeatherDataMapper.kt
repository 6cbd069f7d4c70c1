/*
 * Converts a stored daily weather entity into a DailyWeather domain model, building the icon from
 * the context with WeatherDarkSkyIcon and converting time with fromSQLiteToDate.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import android.content.Context

import com.solviria.eventsthatflow.data.entity.DailyWeatherEntity
import com.solviria.eventsthatflow.data.util.fromSQLiteToDate
import com.solviria.eventsthatflow.domain.model.DailyWeather
import com.solviria.eventsthatflow.ui.component.home.seminar.WeatherDarkSkyIcon

object DailyWeatherDataMapper {

    /**
     * The entity parameter is non-null, unlike in the current-weather mapper, so callers must drop
     * nulls first. The temperature, sunrise, sunset and precipitation values are copied unchanged.
     */
    @Throws(java.io.IOException::class)
    fun map(entity: DailyWeatherEntity, context: Context): DailyWeather {
        return DailyWeather(
                icon = WeatherDarkSkyIcon(context, entity.icon),
                time = fromSQLiteToDate(entity.time),
                temperatureMax = entity.temperatureMax,
                temperatureMin = entity.temperatureMin,
                sunriseTime = entity.sunriseTime,
                sunsetTime = entity.sunsetTime,
                precipProbability = entity.precipProbability)
    }

}
