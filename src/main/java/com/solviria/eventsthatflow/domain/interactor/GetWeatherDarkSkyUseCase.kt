/*
 * Emits weather for the current seminar by mapping each seminar id from the seminar repository to
 * that seminar's weather stream.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.WeatherDarkSky
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.domain.repository.WeatherDarkSkyRepository
import io.reactivex.Observable

class GetWeatherDarkSkyUseCase (executor: AppExecutors,
                                private val weatherDarkSkyRepository: WeatherDarkSkyRepository,
                                private val seminarRepository: SeminarRepository)
    : UseCase<WeatherDarkSky, Unit>(executor) {

    override fun buildUseCaseObservable(params: Unit): Observable<WeatherDarkSky> {

        // Uses flatMap, so a weather stream started for an earlier seminar id keeps emitting after
        // a new id arrives, and results from several seminars may interleave.
        return seminarRepository.currentSeminarId()
                .flatMap {
                    weatherDarkSkyRepository.getWeatherDarkSky(it)
                }
    }
}
