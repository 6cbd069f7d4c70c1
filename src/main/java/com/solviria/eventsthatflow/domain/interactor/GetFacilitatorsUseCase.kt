package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.repository.FacilitatorRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository

import io.reactivex.Observable

class GetFacilitatorsUseCase constructor(
    executor: AppExecutors,
    private val facilitatorRepository: FacilitatorRepository,
    private val seminarRepository: SeminarRepository
) : UseCase<List<Facilitator>, Unit>(executor) {

    /**
     * Each emitted seminar id starts a new facilitator query; switchMap cancels the query
     * for the previous id, so only lists for the current seminar are emitted.
     */
    override fun buildUseCaseObservable(params: Unit): Observable<List<Facilitator>> =
        seminarRepository
            .currentSeminarId()
            .switchMap { facilitatorRepository.getFacilitators(it) }
}
