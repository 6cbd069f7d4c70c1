/*
 * Converts one stored hourly weather entity into a domain HourlyWeather. Every reading is copied
 * as it is, and the icon value is wrapped in a WeatherDarkSkyIcon built with the caller's Context.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import android.content.Context
import com.solviria.eventsthatflow.data.entity.HourlyWeatherEntity
import com.solviria.eventsthatflow.domain.model.HourlyWeather
import com.solviria.eventsthatflow.ui.component.home.seminar.WeatherDarkSkyIcon
import java.io.IOException

object HourlyWeatherDataMapper {

    /**
     * The annotation declares IOException for Java callers, so they must handle it. Kotlin callers
     * are not forced to catch it.
     */
    @Throws(IOException::class)
    fun map(entity: HourlyWeatherEntity, context: Context) =
        with(entity) {
            HourlyWeather(
                apparentTemperature,
                cloudCover,
                dewPoint,
                humidity,
                WeatherDarkSkyIcon(context, icon),
                ozone,
                precipIntensity,
                precipType,
                pressure,
                summary,
                temperature,
                time,
                visibility,
                windBearing,
                windSpeed
            )
        }
}
