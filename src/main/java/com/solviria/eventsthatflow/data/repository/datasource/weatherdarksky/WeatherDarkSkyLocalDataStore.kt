/*
 * Exposes the cached weather entity from its preference as an Observable;
 * WeatherDarkSkyRemoteDataStore writes this preference type after each successful fetch.
 */
package com.solviria.eventsthatflow.data.repository.datasource.weatherdarksky

import com.solviria.eventsthatflow.data.entity.WeatherDarkSkyEntity
import com.solviria.eventsthatflow.data.repository.preference.WeatherDarkSkyEntityPreference

import io.reactivex.Observable

class WeatherDarkSkyLocalDataStore(val preference: WeatherDarkSkyEntityPreference) {

    fun weatherEntity(): Observable<WeatherDarkSkyEntity> {
        return preference.asObservable()
    }
}
