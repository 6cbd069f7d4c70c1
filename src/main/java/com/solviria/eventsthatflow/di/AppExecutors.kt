/*
 * Holds two executors, each either supplied through the constructor or defaulted: a fixed pool of
 * BACKGROUND_THREADS (3) threads, and one that posts work to the main looper.
 */
package com.solviria.eventsthatflow.di

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The two executors use cases run on: background work goes to a small thread pool, results are
 * posted to the main thread.
 */
class AppExecutors(
        val background: Executor = Executors.newFixedThreadPool(BACKGROUND_THREADS),
        val mainThread: Executor = MainThreadExecutor()
) {

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // Each runnable is queued on the main looper and runs later, even when execute is
            // called from the main thread.
            mainThreadHandler.post(command)
        }
    }

    companion object {
        private const val BACKGROUND_THREADS = 3
    }
}
