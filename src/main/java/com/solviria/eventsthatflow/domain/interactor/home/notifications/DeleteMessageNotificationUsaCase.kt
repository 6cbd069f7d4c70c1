/*
 * Deletes the stored message notification for one conversation id through the repository and logs
 * success or failure under a fixed tag.
 */
package com.solviria.eventsthatflow.domain.interactor.home.notifications

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.repository.MessageNotificationRepository
import com.solviria.eventsthatflow.utils.L

import io.reactivex.Completable

class DeleteMessageNotificationUsaCase(
    private val appExecutors: AppExecutors,
    private val messageNotificationRepository: MessageNotificationRepository
) {
    /**
     * The doOn hooks only log; a delete error is still passed on to the subscriber, and nothing
     * happens until the Completable is subscribed.
     */
    fun react(conversationId: String): Completable =
        messageNotificationRepository
            .deleteMessageNotification(conversationId)
            .doOnComplete { L.d("HOME_MESS_NOT_TAG: notification delete success!") }
            .doOnError { L.d("HOME_MESS_NOT_TAG: notification delete error!") }
}
