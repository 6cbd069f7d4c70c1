package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.MeetUpItem
import com.solviria.eventsthatflow.domain.repository.MeetUpItemRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository

import io.reactivex.Observable

class GetMeetUpItemListUseCase(private val meetUpItemRepository: MeetUpItemRepository,
                               private val seminarRepository: SeminarRepository,
                               executor: AppExecutors): UseCase<List<MeetUpItem>, Unit>(executor) {


    /**
     * The list is re-emitted for the current seminar, newest meet-up first; switchMap drops lists
     * from an earlier seminar id once a new one arrives.
     */
    override fun buildUseCaseObservable(params: Unit): Observable<List<MeetUpItem>> {
        return seminarRepository.currentSeminarId()
                .switchMap {
                    meetUpItemRepository.getMeetUpItems(it)
                }
                .map { list ->
                    list.sortedByDescending { it.meetUpDate }
                }
    }
}
