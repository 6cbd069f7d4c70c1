/*
 * Builds the home screen stream for the current seminar: home screen data for the id from
 * SeminarUtils is read from the repository and turned into a domain HomeScreen by
 * HomeScreenDataMapper.
 */
package com.solviria.eventsthatflow.domain.interactor.home

import com.solviria.eventsthatflow.data.entity.mapper.home.HomeScreenDataMapper
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.home.HomeScreen
import com.solviria.eventsthatflow.domain.repository.HomeSectionRepository
import com.solviria.eventsthatflow.utils.SeminarUtils

import io.reactivex.Observable

class GetHomeScreenUseCase(executor: AppExecutors,
                           private val homeSectionRepository: HomeSectionRepository) :
    UseCase<HomeScreen, Unit>(executor, true) {

    /**
     * distinctUntilChanged compares each mapped screen with the one before it and drops equal
     * ones, so subscribers are only notified when the screen content actually differs.
     */
    override fun buildUseCaseObservable(params: Unit): Observable<HomeScreen> =
        homeSectionRepository
            .getHomeScreen(SeminarUtils.getSeminarId())
            .map { HomeScreenDataMapper.map(it) }
            .distinctUntilChanged()
}
