/*
 * Saves a message notification through the repository and logs the outcome under the same tag as
 * the delete path, adding the notification's string form on success.
 */
package com.solviria.eventsthatflow.domain.interactor.home.notifications

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.MessageNotificationModel
import com.solviria.eventsthatflow.domain.repository.MessageNotificationRepository
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Completable

class SaveMessageNotificationUseCase(
    private val appExecutors: AppExecutors,
    private val messageNotificationRepository: MessageNotificationRepository
) {
    /**
     * Logging is a side effect only, so a failed save still ends the returned Completable with its
     * error, and the save runs only once subscribed.
     */
    fun react(notification: MessageNotificationModel): Completable =
        messageNotificationRepository
            .saveMessageNotification(notification)
            .doOnComplete { L.d("HOME_MESS_NOT_TAG: notification save success ! $notification") }
            .doOnError { L.d("HOME_MESS_NOT_TAG: notification save error!") }
}
