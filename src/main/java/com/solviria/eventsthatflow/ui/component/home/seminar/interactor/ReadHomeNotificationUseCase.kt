/*
 * Marks a home notification as read through NotificationRepository and returns the repository's
 * Boolean Observable, subscribed on the background executor.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.interactor

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.HomeNotification
import com.solviria.eventsthatflow.domain.repository.NotificationRepository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ReadHomeNotificationUseCase(
        private val appExecutors: AppExecutors,
        private val notificationsRepository: NotificationRepository
){

    /**
     * Passes the notification key with a parallel, delay-error RepositoryStrategy. subscribeOn
     * moves subscription to the background executor no matter which thread calls react.
     */
    fun react(notification: HomeNotification): Observable<Boolean> =
            notificationsRepository
                    .setNotificationReadState(notification.key,
                            RepositoryStrategy.Builder().parallel().delayError(true).build())
                    .subscribeOn(Schedulers.from(appExecutors.background))
}
