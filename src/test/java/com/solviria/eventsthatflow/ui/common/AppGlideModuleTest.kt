/*
 * Checks that Glide, reached through GlideApp, can load a FontIcon model into a FontIconDrawable,
 * which needs a loader for that model registered by the app's Glide module. The load runs on its
 * own thread because Glide's blocking get refuses the main thread. Meanwhile the test thread keeps
 * idling the main looper so Glide's main-thread steps can run.
 */
package com.solviria.eventsthatflow.ui.common

import com.solviria.eventsthatflow.ProgramRun
import android.graphics.drawable.Drawable
import android.os.Looper
import com.solviria.eventsthatflow.components.drawable.FontIconDrawable
import com.solviria.eventsthatflow.ui.main.navigation.model.FontIcon
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppGlideModuleTest {

    @After
    fun tearDown() {
        ProgramRun.end()
    }

    /** The menu loads its icons as FontIcon models; only the app's Glide module knows them. */
    @Test
    fun loadsFontIconsThroughTheRegisteredLoader() {
        val app = RuntimeEnvironment.getApplication()
        stopKoin()
        // Koin is started with just the application context, after stopping any context an earlier
        // test left.
        startKoin { androidContext(app) }
        var drawable: Drawable? = null
        var failure: Throwable? = null
        val loader = Thread {
            try {
                // Waits at most ten seconds for a 48 by 48 result; a timeout or load error is
                // caught and kept in failure.
                drawable = GlideApp.with(app).load(FontIcon('\uE001')).submit(48, 48).get(10, TimeUnit.SECONDS)
            } catch (e: Throwable) {
                failure = e
            }
        }
        loader.start()
        // Under Robolectric the main looper runs posted work only when idled, so without this loop
        // Glide's main-thread callbacks would never run and get would time out.
        while (loader.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // A throw on the loader thread would not fail the test, so the kept failure is rethrown
        // here on the test thread.
        failure?.let { throw it }
        assertTrue(drawable is FontIconDrawable)
    }
}
