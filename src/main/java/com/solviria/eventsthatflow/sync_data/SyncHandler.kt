/*
 * Queues one-time WorkManager requests that run only while the device is connected. One kind
 * carries a thread like or unlike; the other carries a notification read. Each call stores its
 * arguments in the worker's input Data under the key constant that worker reads back, so the names
 * must match on both sides. Requests are not unique, so repeated calls enqueue separate works.
 */
package com.solviria.eventsthatflow.sync_data

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.gson.Gson
import com.solviria.eventsthatflow.data.api.request.ThreadLikeArgs
import com.solviria.eventsthatflow.sync_data.works.FeedLikePostSyncWork
import com.solviria.eventsthatflow.sync_data.works.ReadNotificationSyncWork

import org.koin.core.KoinComponent
import org.koin.core.get

object SyncHandler : KoinComponent {

    /**
     * Resolved once, when the object is first accessed, from the Context Koin supplies through
     * get(). Koin must already be started by then.
     */
    private val manager: WorkManager = WorkManager.getInstance(get())


    fun addToQueueLikePost(
        threadId: Long,
        isLike: Boolean,
        gson: Gson
    ) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).build()

        // The like is serialized to one JSON string with the caller's Gson. FeedLikePostSyncWork
        // parses it back into ThreadLikeArgs with its own injected Gson.
        val inputData = Data.Builder().putAll(
            mapOf(FeedLikePostSyncWork.key_data to gson.toJson(
                ThreadLikeArgs(
                    threadId,
                    isLike
                )
            )
            )
        ).build()

        val workRequest = OneTimeWorkRequest.Builder(FeedLikePostSyncWork::class.java)
            .setInputData(inputData).setConstraints(constraints).build()

        manager.enqueue(workRequest)
    }

    fun addToQueueReadNotification(
        key: String
    ) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED).build()

        // An empty key is still enqueued; the worker then ends with failure without calling the
        // store.
        val inputData = Data.Builder().putAll(
            mapOf(ReadNotificationSyncWork.key_notification_key to key)
        ).build()

        val workRequest = OneTimeWorkRequest.Builder(ReadNotificationSyncWork::class.java)
            .setInputData(inputData).setConstraints(constraints).build()

        manager.enqueue(workRequest)
    }

}
