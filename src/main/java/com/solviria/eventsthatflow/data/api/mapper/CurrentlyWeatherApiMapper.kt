/*
 * Turns a nullable current-weather DataPointModelApi into a CurrentlyWeatherEntity by copying its
 * fields in constructor order.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.DataPointModelApi
import com.solviria.eventsthatflow.data.entity.CurrentlyWeatherEntity
import com.solviria.eventsthatflow.data.util.fromDateToSQLite

object CurrentlyWeatherApiMapper {

    fun map(api: DataPointModelApi?): CurrentlyWeatherEntity? {
        // A missing data point gives null rather than an entity, so callers must handle an absent
        // current-weather record.
        if (api == null) return null
        // Only dateTime is converted with fromDateToSQLite before storage; every other field
        // passes through unchanged.
        return CurrentlyWeatherEntity(api.icon, api.summary, api.temperature,
            api.dateTime.fromDateToSQLite(), api.sunriseTime, api.sunsetTime,
            api.humidity, api.precipIntensity, api.windSpeed
        )
    }
}
