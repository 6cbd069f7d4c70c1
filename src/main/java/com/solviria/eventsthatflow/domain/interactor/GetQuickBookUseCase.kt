/*
 * Loads the quick-book data for the current seminar. Each seminar id the repository emits is
 * flatMapped into a quick-book lookup, so a new id starts another lookup that feeds the same
 * stream.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.QuickBook
import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository

import io.reactivex.Observable

class GetQuickBookUseCase(executor: AppExecutors,
                          private val seminarRepository: SeminarRepository,
                          private val seminarLocationsRepository: SeminarLocationsRepository,
) : UseCase<QuickBook, Unit>(executor) {
    /**
     * Takes Unit because the seminar id comes from the repository, not from the caller.
     */
    override fun buildUseCaseObservable(params: Unit): Observable<QuickBook> =
            seminarRepository
                    .currentSeminarId()
                    .flatMap {
                        // flatMap keeps earlier lookups subscribed, so their results still merge
                        // into the output after a newer id arrives.
                        seminarLocationsRepository.getQuickBook(it)
                    }
}
