/*
 * Checks that `AppExecutors` gives the threading that the app's streams expect. Work subscribed on
 * `background` runs off the main thread, and results observed on `mainThread` arrive on the main
 * looper's thread. The main looper has to be idled by hand here, because Robolectric only runs
 * tasks posted to it when told to.
 */
package com.solviria.eventsthatflow.di

import com.solviria.eventsthatflow.ProgramRun
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppExecutorsTest {

    @After
    fun end() = ProgramRun.end()

    /** The way UseCase schedules its streams: work on background, results on mainThread. */
    @Test
    fun runsWorkOffTheMainThreadAndDeliversOnIt() {
        // The executors are created directly, without dependency injection, so only their own
        // threads are involved.
        val executors = AppExecutors()
        val mainThread = Looper.getMainLooper().thread
        var workThread: Thread? = null
        var resultThread: Thread? = null
        var result: Int? = null

        // The callable records its thread and returns 6 * 7 = 42, so a result of 42 proves that
        // this stream delivered.
        Observable.fromCallable { workThread = Thread.currentThread(); 6 * 7 }
                .subscribeOn(Schedulers.from(executors.background))
                .observeOn(Schedulers.from(executors.mainThread))
                .subscribe { resultThread = Thread.currentThread(); result = it }

        // Polls for up to 5 seconds. Each pass idles the main looper so that a result posted to it
        // can run, then sleeps 5 ms to let the background thread make progress.
        val until = System.nanoTime() + TimeUnit.SECONDS.toNanos(5)
        while (result == null && System.nanoTime() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(42, result)
        assertNotEquals(mainThread, workThread)
        assertEquals(mainThread, resultThread)
    }
}
