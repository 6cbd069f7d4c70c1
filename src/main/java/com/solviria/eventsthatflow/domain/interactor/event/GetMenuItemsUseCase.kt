/*
 * Loads the menu wheel items from CreateSeminarRepository and emits them to subscribers ordered by
 * their ordinal.
 */
package com.solviria.eventsthatflow.domain.interactor.event

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.event.MenuWheelModel
import com.solviria.eventsthatflow.domain.repository.event.CreateSeminarRepository

import io.reactivex.Observable

class GetMenuItemsUseCase(
    appExecutors: AppExecutors,
    private val seminarCreateSeminarRepository: CreateSeminarRepository
) : UseCase<List<MenuWheelModel>, Unit>(appExecutors) {
    override fun buildUseCaseObservable(params: Unit): Observable<List<MenuWheelModel>> {
        // sortedBy returns a new ascending list and keeps the existing order among items with
        // equal ordinal; for example, ordinals 2, 0, 1 come out as 0, 1, 2.
        return seminarCreateSeminarRepository.getMenuItems().map { it.sortedBy { it.ordinal } }
            .toObservable()
    }
}
