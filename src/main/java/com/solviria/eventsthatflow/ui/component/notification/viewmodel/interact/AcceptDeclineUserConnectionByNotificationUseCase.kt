/*
 * Accepts or rejects a user connection, then deletes the matching stored connection request, with
 * both steps on the background executor. The deletion starts only after the accept/reject Single
 * succeeds. The emitted Boolean comes from the deletion count, not from the accept/reject result.
 */
package com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.domain.repository.UsersRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * [AcceptDeclineUserConnectionByNotificationUseCase]
 *
 * This use case is responsible for accepting or declining user connection requests
 */

class AcceptDeclineUserConnectionByNotificationUseCase(
    private val appExecutors: AppExecutors,
    private val usersRepository: UsersRepository,
    private val notificationRepository: NotificationRepository
) {

    fun react(notificationKey: String, acceptConnection: Boolean): Single<Boolean> {
        // The key must parse as a Long. toLong() runs before any Single is built, so a non-numeric
        // key throws from react itself rather than through the Single.
        return usersRepository.acceptRejectUserConnection(notificationKey.toLong(), acceptConnection)
            .subscribeOn(Schedulers.from(appExecutors.background))
            .flatMap { notificationRepository
                .deleteConnectionRequest(notificationKey)
                .subscribeOn(Schedulers.from(appExecutors.background))
            }
            .map { it > 0 }
    }
}
