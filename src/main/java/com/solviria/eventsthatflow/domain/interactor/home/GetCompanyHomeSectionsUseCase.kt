/*
 * Exposes the company home sections as a parameterless use case by handing the repository's list
 * stream to the UseCase base class.
 */
package com.solviria.eventsthatflow.domain.interactor.home

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.HomeSection
import com.solviria.eventsthatflow.domain.repository.HomeSectionRepository
import io.reactivex.Observable

class GetCompanyHomeSectionsUseCase(appExecutors: AppExecutors,
                                    private val homeSectionRepository: HomeSectionRepository)
    : UseCase<List<HomeSection>, Unit>(appExecutors) {

    /**
     * Returns the repository stream unchanged, adding no mapping, error handling or schedulers
     * here.
     */
    override fun buildUseCaseObservable(params: Unit): Observable<List<HomeSection>> {
        return homeSectionRepository.getCompanyHomeSectionsList()
    }

}
