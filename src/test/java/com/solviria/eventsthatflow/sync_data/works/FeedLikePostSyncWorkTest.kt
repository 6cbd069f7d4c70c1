package com.solviria.eventsthatflow.sync_data.works

import com.solviria.eventsthatflow.ProgramRun
import backend.Backend
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.Gson
import com.solviria.eventsthatflow.data.api.request.ThreadLikeArgs
import com.solviria.eventsthatflow.data.api.service.StandInApiTest
import com.solviria.eventsthatflow.data.api.service.ThreadsApiService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import java.util.concurrent.Executor

/**
 * A like the user gave offline is queued with SyncHandler's input data; FeedLikePostSyncWork sends
 * it to the backend stand-in, and asks WorkManager to retry when the server can't be reached.
 */
@RunWith(RobolectricTestRunner::class)
class FeedLikePostSyncWorkTest : StandInApiTest() {

    @Before
    fun koin() {
        loginAs("anna@example.com", "secret1")
        // Koin keeps one global context, and starting it while one is already started fails, so
        // any context left by an earlier test is stopped first.
        stopKoin()
        startKoin {
            modules(module {
                single { Gson() }
                single { retrofit().create(ThreadsApiService::class.java) }
            })
        }
    }

    @After
    fun stopIt() {
        ProgramRun.end()
    }

    /** The worker as WorkManager hands it its parameters (as work-testing's TestWorkerBuilder does). */
    private fun work(threadId: Long, isLike: Boolean): ListenableWorker.Result {
        // Runs each task at once on the calling thread; used as both the background and the task
        // executor, so nothing is left queued when doWork returns.
        val direct = Executor { it.run() }
        val input = Data.Builder()
            .putAll(mapOf(FeedLikePostSyncWork.key_data to Gson().toJson(ThreadLikeArgs(threadId, isLike)))).build()
        // Random id, no tags, run attempt count 0; the two trailing lambdas are the progress and
        // foreground updaters, which throw, so any attempt by the worker to use them fails the
        // test.
        val parameters = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> throw UnsupportedOperationException() }, { _, _, _ -> throw UnsupportedOperationException() })
        return FeedLikePostSyncWork(RuntimeEnvironment.getApplication(), parameters).doWork()
    }

    @Test
    fun aLikeThatCannotReachTheServerIsRetried() {
        backend.stop()
        try {
            assertEquals(ListenableWorker.Result.retry(), work(5001, false))
        } finally {
            backend = Backend.start()
        }
    }
}
