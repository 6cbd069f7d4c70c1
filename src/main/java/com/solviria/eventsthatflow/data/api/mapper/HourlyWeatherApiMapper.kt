/*
 * Copies one weather data point from the API into an HourlyWeatherEntity.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.DataPointModelApi
import com.solviria.eventsthatflow.data.entity.HourlyWeatherEntity

object HourlyWeatherApiMapper {

    /**
     * Arguments are positional, so their order must match the entity's constructor; api cannot be
     * null.
     */
    fun map(api: DataPointModelApi) = HourlyWeatherEntity(
        api.apparentTemperature,
        api.cloudCover,
        api.dewPoint,
        api.humidity,
        api.icon,
        api.ozone,
        api.precipIntensity,
        api.precipType,
        api.pressure,
        api.summary,
        api.temperature,
        api.time,
        api.visibility,
        api.windBearing,
        api.windSpeed
    )
}
