/*
 * Checks that BPLifecycleHandler follows the activity callbacks and publishes a foreground or
 * background event to its subject. An event is published when the app goes from having a started
 * activity to having none, or back.
 */
package com.solviria.eventsthatflow.base

import com.solviria.eventsthatflow.ProgramRun
import android.app.Activity
import com.solviria.eventsthatflow.AppVisibilityStateEvent
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BPLifecycleHandlerTest {

    @After
    fun end() = ProgramRun.end()

    /** As BaseApp wires it: the handler gets the subject and the activity callbacks. */
    @Test
    fun publishesForegroundAndBackgroundAsActivitiesStartAndStop() {
        val subject = BehaviorSubject.create<AppVisibilityStateEvent>()
        // distinctUntilChanged drops repeats of the same state, so only transitions reach the list
        // asserted at the end.
        val events = subject.distinctUntilChanged().test()
        val app = RuntimeEnvironment.getApplication()
        app.registerActivityLifecycleCallbacks(BPLifecycleHandler(subject))

        val first = Robolectric.buildActivity(Activity::class.java).setup()
        assertTrue(BPLifecycleHandler.isApplicationInForeground())
        // A second screen opening over the first keeps the app in the foreground.
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        // first stops only after second has started, so at no point is no screen started, and no
        // background is published.
        first.pause().stop()
        assertTrue(BPLifecycleHandler.isApplicationInForeground())
        // Stopping the last started screen gives the background event; restarting it below gives
        // the third, foreground event.
        second.pause().stop()
        assertFalse(BPLifecycleHandler.isApplicationInForeground())
        second.start()

        assertEquals(listOf(AppVisibilityStateEvent.APP_IN_FOREGROUND,
                AppVisibilityStateEvent.APP_IN_BACKGROUND,
                AppVisibilityStateEvent.APP_IN_FOREGROUND), events.values())
    }
}
