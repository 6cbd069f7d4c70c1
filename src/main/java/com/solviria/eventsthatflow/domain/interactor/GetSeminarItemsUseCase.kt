/*
 * Loads seminar items through the repository and re-emits each list sorted by start time.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.SeminarItem
import com.solviria.eventsthatflow.domain.repository.SeminarItemRepository

import io.reactivex.Observable

import kotlin.Unit

class GetSeminarItemsUseCase(
    executor: AppExecutors,
    private val seminarItemRepository: SeminarItemRepository
) : UseCase<List<SeminarItem>, Unit>(executor) {
    /**
     * sortedBy returns a new, stably sorted list, so items with equal startDateTime keep the
     * repository's relative order, and each emission is sorted on its own.
     */
    override fun buildUseCaseObservable(params: Unit): Observable<List<SeminarItem>> =
        seminarItemRepository.getSeminars().map { seminars ->
            seminars.sortedBy { it.startDateTime }
        }
}
