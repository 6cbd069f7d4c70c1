/*
 * Deletes a batch of notifications in two phases. Each item is first removed remotely in parallel
 * through Single.zip, and a failure becomes false instead of an error. The items that succeeded
 * are then deleted locally, with one call per source type. The result is true only when every
 * remote step succeeded and the local step removed at least one row.
 */
package com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.NotificationItem
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.domain.repository.UsersRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.Collections

class DeleteNotificationsUseCase(
    private val appExecutors: AppExecutors,
    private val notificationRepository: NotificationRepository,
    private val usersRepository: UsersRepository
) {

    fun react(notifications: List<NotificationItem>): Single<Boolean> {

        // This is synchronized because the remote deletions can finish on different background
        // threads, and each success is added from its own callback.
        val deletedNotifications = Collections.synchronizedCollection(
            mutableListOf<NotificationItem>()
        )

        // Any false among the results makes the combined value false. For example, with three
        // items and one remote failure, zip emits false while the other two items are still
        // deleted locally.
        return Single.zip<Boolean, Boolean>(
            notifications.map { notification ->
                deleteNotificationItemsRemote(notification)
                    .onErrorReturn { false }
                    .doOnSuccess {
                        // Only remote successes are recorded, so an item whose remote deletion
                        // failed keeps its local copy.
                        if (it) deletedNotifications.add(notification)
                    }
            },
            Function { array ->
                array.all { result -> result as Boolean }
            }
        )
        .flatMap { result ->
            deleteNotificationItemsLocal(deletedNotifications.toList())
                .map {
                    // Even when every remote step succeeded, zero locally removed rows gives
                    // false.
                    it && result
                }
        }
        .subscribeOn(Schedulers.from(appExecutors.background))
    }

    private fun deleteNotificationItemsRemote(
        notification: NotificationItem
    ): Single<Boolean> {

        return when(notification.sourceType) {
            NotificationItem.SourceType.INBOX -> {
                // Uses RepositoryStrategy.justRemote, unlike the one-argument call in
                // DeleteNotificationItemUseCase. The local copy is removed in the second phase
                // instead.
                return notificationRepository.deleteNotification(
                    notification.key,
                    RepositoryStrategy.justRemote
                )
                    .map { it > 0 }
                    .subscribeOn(Schedulers.from(appExecutors.background))
            }
            NotificationItem.SourceType.CONNECTION_REQUEST -> {
                // Declines the request and passes its Boolean through as the remote result. A
                // non-numeric key throws while react builds the list, so onErrorReturn does not
                // catch it.
                return usersRepository.acceptRejectUserConnection(notification.key.toLong(), false)
            }
        }
    }

    private fun deleteNotificationItemsLocal(
        notifications: List<NotificationItem>
    ): Single<Boolean> {

        val inboxNotifications = notifications.filter { it.sourceType == NotificationItem.SourceType.INBOX }
        val inboxLocalResult = notificationRepository.deleteNotifications(inboxNotifications.map { it.key })

        val connectionUserRequestNotifications = notifications
            .filter { it.sourceType == NotificationItem.SourceType.CONNECTION_REQUEST }
        val connectionUserRequestLocalResult = notificationRepository.deleteConnectionRequests(connectionUserRequestNotifications.map { it.key })

        // Sums both counts. For example, 2 inbox rows and 0 requests give 2 > 0, which is true.
        return Single.zip(
            inboxLocalResult,
            connectionUserRequestLocalResult,
            BiFunction { t1, t2 -> t1 + t2 > 0 }
        )
    }


}
