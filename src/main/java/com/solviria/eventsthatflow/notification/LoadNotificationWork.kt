/*
 * WorkManager runs doWork on a background thread, so each Rx call is awaited in turn: first the
 * current seminar id, then a remote-only reload of its notifications, then the unread count, which
 * is handed to UnreadNotificationsCounter.
 */
package com.solviria.eventsthatflow.notification

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.repository.NotificationRepository
import com.solviria.eventsthatflow.domain.repository.Result as RepositoryResultState
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.utils.L

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Reloads the current seminar's notifications from the server into the local store after a push,
 * and refreshes the unread badge count.
 */
class LoadNotificationWork(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams), KoinComponent {

    private val notificationRepository: NotificationRepository by inject()
    private val seminarRepository: SeminarRepository by inject()

    override fun doWork(): Result {
        return try {
            // blockingFirst waits for the first id; an empty stream throws and so also ends in a
            // retry.
            val seminarId = seminarRepository.currentSeminarId().blockingFirst()
            val result = notificationRepository.getNotifications(seminarId, RepositoryStrategy.justRemote)
                .blockingFirst().result
            // A failed load is thrown into the same catch, so the badge count is left unchanged
            // and the work retries.
            if (result is RepositoryResultState.Fail) throw result.exception
            UnreadNotificationsCounter.setTotalCount(
                notificationRepository.getUnreadNotificationsCount().blockingGet()
            )
            Result.success()
        } catch (e: Exception) {
            L.e(e)
            // The reload stays queued until the server answers.
            Result.retry()
        }
    }
}
