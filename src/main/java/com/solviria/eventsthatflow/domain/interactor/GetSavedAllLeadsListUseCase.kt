/*
 * Loads the saved leads of every type, LeadType.ALL, and maps each emitted list into LeadListItem
 * models. It needs no input, so it is parameterised by Unit.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.data.entity.mapper.LeadListItemModelDataMapper
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.repository.IpadDataRepository
import com.solviria.eventsthatflow.ui.component.leads.model.LeadType
import io.reactivex.Observable

class GetSavedAllLeadsListUseCase(executor: AppExecutors,
                                  private val ipadDataRepository: IpadDataRepository)
    : UseCase<List<LeadListItem>, Unit>(executor) {

    override fun buildUseCaseObservable(params: Unit): Observable<List<LeadListItem>> {
        // The mapping runs once per emitted list, so each repository update produces a new mapped
        // list.
        return ipadDataRepository.getSavedLeadsList(LeadType.ALL)
                .map { LeadListItemModelDataMapper.mapList(it) }
    }

}
