/*
 * Gives seminar items read only from the repository's local source, passing that stream through
 * unchanged.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.SeminarItem
import com.solviria.eventsthatflow.domain.repository.SeminarItemRepository

import io.reactivex.Observable

import kotlin.Unit

class GetSeminarItemsLocalUseCase(
    executor: AppExecutors,
    private val seminarItemRepository: SeminarItemRepository
) : UseCase<List<SeminarItem>, Unit>(executor) {
    /**
     * Params is Unit because the query takes no input.
     */
    override fun buildUseCaseObservable(params: Unit): Observable<List<SeminarItem>> {
        return seminarItemRepository.getSeminarsLocal()
    }
}
