/*
 * Emits the home section list for each current seminar id.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.HomeSection
import com.solviria.eventsthatflow.domain.repository.HomeSectionRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository

import io.reactivex.Observable

class GetHomeSectionListUseCase constructor(
    private val homeSectionRepository: HomeSectionRepository,
    private val seminarRepository: SeminarRepository,
    executor: AppExecutors
) : UseCase<List<HomeSection>, Unit>(executor) {

    /**
     * concatMap subscribes to the next seminar's query only after the previous inner stream
     * completes, so a query that never completes holds back later seminar ids. true is passed as
     * the second argument.
     */
    override fun buildUseCaseObservable(params: Unit): Observable<List<HomeSection>> =
        seminarRepository
            .currentSeminarId()
            .concatMap { seminarId ->
                homeSectionRepository.getHomeSectionList(
                    seminarId,
                    true
                )
            }
}
