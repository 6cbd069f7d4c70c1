/*
 * Deletes a single notification by its source type. Inbox entries are removed through the
 * notification repository. Connection requests are declined, which also removes the stored
 * request.
 */
package com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.NotificationItem
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class DeleteNotificationItemUseCase(
    private val appExecutors: AppExecutors,
    private val notificationRepository: NotificationRepository,
    private val acceptDeclineUserConnectionUseCase: AcceptDeclineUserConnectionByNotificationUseCase
) {

    fun react(notification: NotificationItem): Single<Boolean> {
        // Because this when is the returned value, it must cover every SourceType, so a new source
        // type needs a branch here.
        return when(notification.sourceType) {
            NotificationItem.SourceType.INBOX -> {
                // A deleted count of 0 maps to false, and any positive count to true.
                notificationRepository.deleteNotification(notification.key)
                    .map { it > 0 }
                    .subscribeOn(Schedulers.from(appExecutors.background))
            }
            NotificationItem.SourceType.CONNECTION_REQUEST -> {
                // Passing false declines the request. The called use case schedules its own
                // background work, so no subscribeOn is added here.
                acceptDeclineUserConnectionUseCase.react(notification.key, false)
            }
        }
    }
}
