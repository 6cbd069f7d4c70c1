/*
 * Reads the unread count from the repository and pushes it into UnreadNotificationsCounter as a
 * side effect, so callers see only completion.
 */
package com.solviria.eventsthatflow.domain.interactor.notification

import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.notification.UnreadNotificationsCounter

import io.reactivex.Completable

/**
 * Counts the unread notifications and hands the count to the badge counter.
 */
class UpdateNotificationsUnreadCountUseCase(
    private val appExecutors: AppExecutors,
    private val repository: NotificationRepository
) {

    /**
     * ignoreElement drops the count, and the addSchedulers extension applies threading from
     * appExecutors. If the repository fails, setTotalCount is not called.
     */
    fun react(): Completable =
        repository.getUnreadNotificationsCount()
            .doOnSuccess { UnreadNotificationsCounter.setTotalCount(it) }
            .ignoreElement()
            .addSchedulers(appExecutors)
}
