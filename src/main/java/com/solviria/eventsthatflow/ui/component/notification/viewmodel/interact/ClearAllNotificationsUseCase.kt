/*
 * Deletes every stored notification through the repository on the background executor and emits
 * the repository's count unchanged, so callers get the number of removed rows.
 */
package com.solviria.eventsthatflow.ui.component.notification.viewmodel.interact

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ClearAllNotificationsUseCase(
    private val appExecutors: AppExecutors,
    private val notificationRepository: NotificationRepository
) {

    fun react(): Single<Int> {
        return notificationRepository.deleteAllNotifications()
            .subscribeOn(Schedulers.from(appExecutors.background))
    }

}
