/*
 * Serves weather for a seminar by merging the local store's stream with a remote request. Only the
 * remote request's completion or error can reach subscribers. Entities are deduplicated and mapped
 * to the domain model with a Context.
 */
package com.solviria.eventsthatflow.data.repository

import android.content.Context
import com.solviria.eventsthatflow.data.entity.WeatherDarkSkyEntity
import com.solviria.eventsthatflow.data.entity.mapper.WeatherDarkSkyDataMapper
import com.solviria.eventsthatflow.data.repository.datasource.weatherdarksky.WeatherDarkSkyLocalDataStore
import com.solviria.eventsthatflow.data.repository.datasource.weatherdarksky.WeatherDarkSkyRemoteDataStore
import com.solviria.eventsthatflow.domain.model.WeatherDarkSky
import com.solviria.eventsthatflow.domain.repository.WeatherDarkSkyRepository
import io.reactivex.Observable

class WeatherDarkSkyDataRepository(
    private val localDataStore: WeatherDarkSkyLocalDataStore,
    private val remoteDataStore: WeatherDarkSkyRemoteDataStore,
    private val context: Context
) : WeatherDarkSkyRepository {

    override fun getWeatherDarkSky(seminarId: Long): Observable<WeatherDarkSky> {

        val weatherObservable = localDataStore.weatherEntity()
        // ignoreElements drops every remote item, and the typed toObservable lets the empty stream
        // merge with the local one.
        val weatherApiObservable = remoteDataStore.weatherDarkSky(seminarId)
            .ignoreElements()
            .toObservable<WeatherDarkSkyEntity>()

        // merge emits local items as they come. An error from either source ends the whole stream.
        return Observable.merge(weatherObservable, weatherApiObservable)
            .distinctUntilChanged()
            .map { entity -> WeatherDarkSkyDataMapper.map(entity, context)!! }
    }
}
