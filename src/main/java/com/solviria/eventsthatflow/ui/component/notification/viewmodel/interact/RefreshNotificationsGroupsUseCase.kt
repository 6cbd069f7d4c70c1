/*
 * Refreshes a seminar's notification groups by loading them through the remote strategy and then
 * re-reading them through the local one, all on the background executor.
 */
package com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.ui.component.notification.viewmodel.NotificationsGroup

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RefreshNotificationsGroupsUseCase(
        private val appExecutors: AppExecutors,
        private val getNotificationsGroupedUseCase: GetNotificationsGroupedListUseCase) {

    /**
     * The remote lists are discarded: each remote emission starts a local read, and flatMap merges
     * those, so subscribers only ever receive lists read through the local strategy.
     */
    fun react(seminarId: Long): Observable<List<NotificationsGroup>> =

        getNotificationsGroupedUseCase.react(seminarId, RepositoryStrategy.justRemote)
            .flatMap { getNotificationsGroupedUseCase.react(seminarId, RepositoryStrategy.justLocal) }
            .subscribeOn(Schedulers.from(appExecutors.background))
}
