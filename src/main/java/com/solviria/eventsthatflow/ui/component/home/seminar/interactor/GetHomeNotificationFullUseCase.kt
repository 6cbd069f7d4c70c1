/*
 * Loads one notification by key from NotificationRepository. It subscribes on the background
 * executor, so the repository call runs off the caller's thread.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.NotificationItem
import com.solviria.eventsthatflow.domain.repository.NotificationRepository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetHomeNotificationFullUseCase(
        private val appExecutors: AppExecutors,
        private val notificationsRepository: NotificationRepository
) {

    /**
     * The key must parse as a Long. For example, "42" works, but "abc" throws
     * NumberFormatException here, before any Single exists.
     */
    fun react(notificationKey: String): Single<NotificationItem> =
            notificationsRepository.getNotification(notificationKey.toLong())
                    .subscribeOn(Schedulers.from(appExecutors.background))

}
