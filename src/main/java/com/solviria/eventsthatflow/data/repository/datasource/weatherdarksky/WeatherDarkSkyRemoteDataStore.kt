/*
 * Fetches weather for one seminar from the seminar API, maps it to a domain entity and caches it
 * in a preference before handing it on as an Observable.
 */
package com.solviria.eventsthatflow.data.repository.datasource.weatherdarksky

import com.solviria.eventsthatflow.data.api.mapper.WeatherDarkSkyApiMapper
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.data.entity.WeatherDarkSkyEntity
import com.solviria.eventsthatflow.data.repository.preference.WeatherDarkSkyEntityPreference

import io.reactivex.Observable

class WeatherDarkSkyRemoteDataStore(
        private val mSeminarApiService: SeminarApiService,
        private val mPreference: WeatherDarkSkyEntityPreference
) {

    fun weatherDarkSky(seminarId: Long): Observable<WeatherDarkSkyEntity> {
        return mSeminarApiService.getWeatherDarkSky(seminarId)
                .map { result -> result.returnValue!! }
                .map { weatherApi -> WeatherDarkSkyApiMapper.map(weatherApi)!! }
                .doOnSuccess { weatherDarkSkyEntity -> mPreference.set(weatherDarkSkyEntity) }
                .toObservable()
    }
}
