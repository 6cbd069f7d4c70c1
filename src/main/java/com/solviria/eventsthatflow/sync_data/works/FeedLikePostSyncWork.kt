/*
 * Background worker that sends one thread like or unlike, read from its input data, through the
 * threads API. It reports success, or asks WorkManager to retry.
 */
package com.solviria.eventsthatflow.sync_data.works

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.gson.Gson
import com.solviria.eventsthatflow.data.api.request.ThreadLikeArgs
import com.solviria.eventsthatflow.data.api.service.ThreadsApiService
import com.solviria.eventsthatflow.utils.L

import org.koin.core.KoinComponent
import org.koin.core.inject

class FeedLikePostSyncWork(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams), KoinComponent {

    private val api: ThreadsApiService by inject()
    private val gson: Gson by inject()

    override fun doWork(): Result {
        // Missing or empty input counts as success, so the work leaves the queue without an API
        // call.
        val jsonData: String = inputData.getString(key_data) ?: ""

        if (jsonData.isEmpty()) {
            return Result.success()
        }

        // Parsing runs before the try, so an exception from fromJson is not turned into a retry.
        val args = gson.fromJson(jsonData, ThreadLikeArgs::class.java)

        // blockingFirst waits for the first emission; any exception, including an empty stream,
        // yields retry so WorkManager reruns the work later.
        val requestResult = try {
            api.threadLike(args).blockingFirst()
            L.d("Success deliver like request to server.")
            Result.success()
        } catch (err: Exception) {
            L.d("Failed deliver like request to server.")
            L.e(err)
            Result.retry()
        }

        return requestResult
    }

    companion object {
        const val key_data = "json_data"
    }
}
