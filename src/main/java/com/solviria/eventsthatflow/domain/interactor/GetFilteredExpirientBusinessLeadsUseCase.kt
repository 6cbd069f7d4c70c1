/*
 * Fetches leads of one type, filtered by refine params, and orders them by the params'
 * arrangeType. It does not follow the current seminar id and has no distinctUntilChanged, so every
 * upstream emission reaches subscribers.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.data.entity.mapper.LeadListItemModelDataMapper
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.repository.IpadDataRepository
import com.solviria.eventsthatflow.ui.component.leads.model.LeadRefineParams

import io.reactivex.Observable

class GetFilteredExpirientBusinessLeadsUseCase constructor(
    executor: AppExecutors,
    private val ipadDataRepository: IpadDataRepository
) : UseCase<List<LeadListItem>, GetFilteredExpirientBusinessLeadsUseCase.Params>(executor) {

    override fun buildUseCaseObservable(params: Params): Observable<List<LeadListItem>> {
        return ipadDataRepository.getFilteredExpirientBusinessLeads(
            params.leadType,
            params.refineParams
        )
            .map(LeadListItemModelDataMapper::mapList)
            .map { leads ->
                when (params.refineParams.arrangeType) {
                    // The when is the lambda's result, so it must cover every ArrangeType; a new
                    // constant needs a branch here or this will not compile.
                    LeadRefineParams.ArrangeType.BY_NAME -> leads.sortedBy(LeadListItem::fullName)
                    LeadRefineParams.ArrangeType.BY_TITLE -> leads.sortedBy(LeadListItem::title)
                    // sortedBy is ascending and stable, so LAST_SCANNED puts the earliest
                    // createdDate first, and leads with equal keys keep repository order.
                    LeadRefineParams.ArrangeType.LAST_SCANNED -> leads.sortedBy(LeadListItem::createdDate)
                }
            }
    }

    /**
     * refineParams is read twice: the repository filters by it, and its arrangeType picks the
     * ordering.
     */
    class Params(val leadType: Int, val refineParams: LeadRefineParams)
}
