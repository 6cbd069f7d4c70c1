/*
 * Provides WeatherDarkSky data for one seminar as an Observable stream.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.WeatherDarkSky

import io.reactivex.Observable

interface WeatherDarkSkyRepository {

    fun getWeatherDarkSky(seminarId: Long): Observable<WeatherDarkSky>
}
