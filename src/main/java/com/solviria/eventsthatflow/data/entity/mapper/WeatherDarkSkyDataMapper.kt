/*
 * Turns a weather entity into the domain WeatherDarkSky, handing the current, daily and hourly
 * parts to their own mappers together with a Context.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import android.content.Context

import com.solviria.eventsthatflow.data.entity.WeatherDarkSkyEntity
import com.solviria.eventsthatflow.domain.model.WeatherDarkSky

import io.reactivex.Observable

object WeatherDarkSkyDataMapper {

    /**
     * A null entity maps to null.
     */
    fun map(entity: WeatherDarkSkyEntity?, context: Context): WeatherDarkSky? {
        if (entity == null) return null

        return entity.run {
            // Both lists are built synchronously by blockingGet. If mapping either list signals an
            // error, that list becomes empty rather than failing the whole result. The
            // current-conditions mapping has no such guard.
            WeatherDarkSky(
                timezone,
                CurrentlyWeatherDateMapper.map(currently, context),
                Observable.just(this)
                    .flatMapIterable { daily }
                    .map { elem -> DailyWeatherDataMapper.map(elem, context) }
                    .toList()
                    .onErrorReturn { emptyList() }.blockingGet(),
                Observable.just(this)
                    .flatMapIterable { hourly }
                    .map { elem -> HourlyWeatherDataMapper.map(elem, context) }
                    .toList()
                    .onErrorReturn { emptyList() }.blockingGet()
            )
        }
    }
}
