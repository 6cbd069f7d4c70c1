/*
 * Edits a facilitator within the currently selected seminar. The current seminar id is looked up
 * first, and each id it emits is passed with the facilitator from Params to the facilitator
 * repository, whose result becomes the use case's output.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.repository.FacilitatorRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import io.reactivex.Observable

class EditFacilitatorUseCase(
    executor: AppExecutors,
    private val facilitatorRepository: FacilitatorRepository,
    private val seminarRepository: SeminarRepository
) : UseCase<Facilitator, EditFacilitatorUseCase.Params>(executor) {

    override fun buildUseCaseObservable(params: Params): Observable<Facilitator> {
        // flatMap runs one edit per seminar id emitted, so an empty seminar stream yields no edit.
        return seminarRepository.currentSeminarId().flatMap { seminarId ->
            facilitatorRepository.editFacilitator(seminarId, params.facilitator)
        }
    }

    data class Params(val facilitator: Facilitator)
}
