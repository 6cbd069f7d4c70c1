/*
 * Tests refining the own profile's connections to the people met at one event, and clearing the
 * refinement. refine handles the round trip through the refine activity: it opens the activity
 * from the connections toolbar, lets the caller tap a choice, and confirms. It then waits for the
 * activity to finish and hands its result code and data back to the main activity through
 * Robolectric's shadow. The list is checked after each refine by polling the texts seen in the
 * all-connections fragment.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections

import android.app.Activity
import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.ui.component.profileconnections.all.ProfileConnectionsAllFragment
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The connections refined to the people met at one event, and shown all again once cleared. */
@RunWith(RobolectricTestRunner::class)
class ConnectionsRefineTest {

    @After
    fun end() = ProgramRun.end()

    /** Opens the refine screen from the connections' toolbar, lets [choose] act on it, applies it. */
    private fun refine(main: MainDrawerActivity, choose: (Activity) -> Unit) {
        screen(main, ProfileConnectionsFragment::class.java).findViewById<View>(R.id.tv_toolbar_refine).performClick()
        // The refine screen is its own activity, taken as the next one started after the click.
        val refine = ProgramRun.next().get()
        // Waiting for the event's name makes sure the list of events is there before choose taps
        // in it.
        awaitSeen(refine, "Partner Day")
        choose(refine)
        ok(refine)
        // The activity finishes after ok, so isFinishing is awaited before its result is read.
        ProgramRun.await { true.takeIf { refine.isFinishing } }
        val result = shadowOf(refine)
        // The refine's result is delivered to the main activity against the refine's own intent,
        // so the main activity sees the result of the request that started it.
        shadowOf(main).receiveResult(refine.intent, result.resultCode, result.resultIntent)
    }

    @Test
    fun refineByEventKeepsThePeopleMetThereAndClearShowsAll() {
        signIn("anna@example.com", "secret1")
        val main = section("PROFILE_IPHONE")
        screen(main, ProfileFragment::class.java).findViewById<View>(R.id.connections).performClick()
        val all = screen(main, ProfileConnectionsAllFragment::class.java)
        // Before refining, both of Anna's connections are listed.
        ProgramRun.await { true.takeIf { seen(all).containsAll(listOf("Ben Okafor", "Eva Lind")) } }

        refine(main) { tap(it, "Partner Day") }
        // After choosing Partner Day, only Eva Lind stays; Ben Okafor was not met there.
        ProgramRun.await { true.takeIf { seen(all).let { it.contains("Eva Lind") && !it.contains("Ben Okafor") } } }

        // The clear option is found by its string resource, not by hard-coded text.
        refine(main) { tap(it, it.getString(R.string.profile_refine_clear)) }
        // Once cleared, both connections are shown again.
        ProgramRun.await { true.takeIf { seen(all).containsAll(listOf("Ben Okafor", "Eva Lind")) } }
    }
}
