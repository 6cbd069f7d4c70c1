/*
 * Worker that marks one notification as read through the remote notification data store, using a
 * key from its input data. Empty input ends as failure and errors as retry.
 */
package com.solviria.eventsthatflow.sync_data.works

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.solviria.eventsthatflow.data.repository.datasource.notification.NotificationRemoteDataStore
import com.solviria.eventsthatflow.utils.L

import org.koin.core.KoinComponent
import org.koin.core.inject

class ReadNotificationSyncWork(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams), KoinComponent {

    private val readNotificationRemoteDataStore: NotificationRemoteDataStore by inject()

    override fun doWork(): Result {
        val notificationKey: String = inputData.getString(key_notification_key) ?: ""

        // Unlike the like worker, an empty key fails the work instead of succeeding; either way it
        // is not rerun.
        if (notificationKey.isEmpty()) {
            L.d("notification key is empty, remove notification from queue.")
            return Result.failure()
        }

        return try {
            L.d("Start sync read notification with key=[$notificationKey].")
            // blockingGet holds the worker's background thread until the store answers. Any
            // exception becomes retry, so the work runs again until a call succeeds.
            readNotificationRemoteDataStore.markNotificationAsRead(notificationKey).blockingGet()
            L.d("Read notification with key=[$notificationKey] finished well.")
            Result.success()
        } catch (e: Exception) {
            L.e("Something went wrong during sync notification with key=[$notificationKey]")
            L.e(e)
            Result.retry()
        }
    }

    companion object {
        /**
         * SyncHandler writes the key under this same name.
         */
        const val key_notification_key = "notification_key"
    }
}
