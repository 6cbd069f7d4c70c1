/*
 * Passes notification keys to the repository's read-state update, subscribing on the background
 * executor.
 */
package com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.repository.NotificationRepository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SetNotificationsReadStateUseCase(
    private val appExecutors: AppExecutors,
    private val notificationRepository: NotificationRepository) {

    /**
     * Taking a Set means duplicate keys are already gone before the list is built; the emitted
     * Boolean comes straight from the repository.
     */
    fun react(notificationsKeys: Set<String>): Observable<Boolean> =
        notificationRepository.setNotificationReadState(notificationsKeys.toList())
            .subscribeOn(Schedulers.from(appExecutors.background))
}
