package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.MapItemWithoutLocation
import com.solviria.eventsthatflow.domain.repository.MapWithoutLocationRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository

import io.reactivex.Observable

class GetMapItemWithoutLocationListUseCase constructor(
    private val mapWithoutLocationRepository: MapWithoutLocationRepository,
    private val seminarRepository: SeminarRepository,
    executor: AppExecutors
) : UseCase<List<MapItemWithoutLocation>, Unit>(executor) {

    /**
     * Emits map items without a location for the current seminar; switchMap drops streams for earlier
     * seminar ids once the id changes.
     */
    override fun buildUseCaseObservable(params: Unit): Observable<List<MapItemWithoutLocation>> =
        seminarRepository
            .currentSeminarId()
            .switchMap { mapWithoutLocationRepository.getMapItems(it) }
}
