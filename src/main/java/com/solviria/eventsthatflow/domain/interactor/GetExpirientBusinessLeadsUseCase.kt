/*
 * Streams the lead list for the current seminar, sorted by full name. Each seminar id from
 * SeminarRepository starts a lead query on IpadDataRepository. Its results are mapped to
 * LeadListItem, ordered and passed on only when they differ from the last emission.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.data.entity.mapper.LeadListItemModelDataMapper
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.repository.IpadDataRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository

import io.reactivex.Observable

class GetExpirientBusinessLeadsUseCase constructor(
    executor: AppExecutors,
    private val ipadDataRepository: IpadDataRepository,
    private val seminarRepository: SeminarRepository,
) : UseCase<List<LeadListItem>, GetExpirientBusinessLeadsUseCase.Params>(executor) {

    /**
     * Sorting comes before distinctUntilChanged, so a result that differs only in order is not
     * emitted again. The check compares the whole mapped list by List equality.
     */
    override fun buildUseCaseObservable(params: Params): Observable<List<LeadListItem>> =
        seminarRepository
            .currentSeminarId()
            .switchMap {
                // switchMap disposes the inner stream of an earlier seminar id, so only leads of
                // the current seminar are emitted after a switch.
                ipadDataRepository.getExpirientBusinessLeads(
                    it, params.getForType
                )
            }
            .map(LeadListItemModelDataMapper::mapList)
            .map { it.sortedBy(LeadListItem::fullName) }
            .distinctUntilChanged()

    /**
     * getForType is passed unchanged as the second argument of the lead query.
     */
    class Params (val getForType: Int)
}
