/*
 * Creates a location through RealLocationRepository from the given CreateSeminarLocationArgs and
 * emits the created SeminarLocation as an Observable, with the UseCase base class receiving the
 * AppExecutors.
 */
package com.solviria.eventsthatflow.domain.interactor.event

import com.solviria.eventsthatflow.data.api.request.CreateSeminarLocationArgs
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.SeminarLocation
import com.solviria.eventsthatflow.domain.repository.event.RealLocationRepository

import io.reactivex.Observable

class CreateEventLocationUseCase(
    appExecutors: AppExecutors, private val realLocationRepository: RealLocationRepository
) :
    UseCase<SeminarLocation, CreateSeminarLocationArgs>(appExecutors) {
    override fun buildUseCaseObservable(params: CreateSeminarLocationArgs): Observable<SeminarLocation> {
        // createLocation's result is adapted with toObservable so it matches the Observable type
        // that buildUseCaseObservable must return.
        return realLocationRepository.createLocation(params).toObservable()
    }

}
