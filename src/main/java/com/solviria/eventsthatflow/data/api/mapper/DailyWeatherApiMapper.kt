/*
 * Copies one daily DataPointModelApi into a DailyWeatherEntity. Unlike the current-weather mapper,
 * it needs a non-null input and stores time without conversion.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.DataPointModelApi
import com.solviria.eventsthatflow.data.entity.DailyWeatherEntity

object DailyWeatherApiMapper {

    fun map(api: DataPointModelApi): DailyWeatherEntity {
        return DailyWeatherEntity(api.icon, api.time, api.temperatureMax, api.temperatureMin,
            api.sunriseTime, api.sunsetTime, api.precipProbability
        )
    }
}
