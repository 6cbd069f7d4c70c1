/*
 * Converts a weather forecast response into a storage entity, mapping current conditions with
 * CurrentlyWeatherApiMapper and the daily and hourly lists item by item through their own mappers.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.WeatherDarkSkyResponseApi
import com.solviria.eventsthatflow.data.entity.CurrentlyWeatherEntity
import com.solviria.eventsthatflow.data.entity.DailyWeatherEntity
import com.solviria.eventsthatflow.data.entity.HourlyWeatherEntity
import com.solviria.eventsthatflow.data.entity.WeatherDarkSkyEntity
import io.reactivex.Observable

object WeatherDarkSkyApiMapper {

    fun map(api: WeatherDarkSkyResponseApi?): WeatherDarkSkyEntity? {
        // A null response yields a null entity rather than an empty one.
        if (api == null) {
            return null
        } else {
            val currentlyWeatherEntity: CurrentlyWeatherEntity? = api.currently.run(CurrentlyWeatherApiMapper::map)

            // Runs synchronously on the calling thread. A missing daily block makes the !! throw,
            // and that or any item mapper error becomes an empty list through onErrorReturn; null
            // items are dropped.
            val dailyEntityList = Observable.just(api)
                .map { it.daily!! }
                .flatMapIterable { (it.data ?: emptyList()).filterNotNull() }
                .map(DailyWeatherApiMapper::map)
                .toList()
                .onErrorReturn{ emptyList<DailyWeatherEntity>() }
                .blockingGet()

            val hourlyEntityList = Observable.just(api)
                .map { it.hourly!! }
                .flatMapIterable { (it.data ?: emptyList()).filterNotNull() }
                .map(HourlyWeatherApiMapper::map)
                .toList()
                .onErrorReturn { emptyList<HourlyWeatherEntity>() }
                .blockingGet()


            return WeatherDarkSkyEntity(api.timezone, currentlyWeatherEntity, dailyEntityList, hourlyEntityList)
        }
    }

}
