/*
 * Checks the appointments list's filter screen. refine opens the filter from the toolbar, waits
 * for its options to load, toggles one tag and confirms. It then hands the filter's result to the
 * list by hand, since Robolectric does not deliver activity results on its own. One test turns a
 * status off and on again; the other picks a room.
 */
package com.solviria.eventsthatflow.ui.component.appointment

import android.app.Activity
import android.os.Looper
import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The appointments list's filter: a chosen room narrows the list to that room's appointments. */
@RunWith(RobolectricTestRunner::class)
class AppointmentFilterTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun uncheckingConfirmedHidesTheConfirmedAppointment() {
        signIn("anna@example.com", "secret1")
        val main = section("BOOK_ROOM_IPHONE")
        awaitSeen(main, "Meeting: Northwind x Contoso")
        // every status starts chosen; the seed's appointment is the only one, and it is confirmed
        refine(main, "Confirmed")
        // Advances the looper 16 ms on each poll until no shown text contains the appointment's
        // name.
        ProgramRun.await { frames(16); seen(main).takeIf { it.none { t -> t.contains("Meeting: Northwind x Contoso") } } }
        // chosen again, it comes back: the filtered list is read, not emptied by a failed load
        refine(main, "Confirmed")
        awaitSeen(main, "Meeting: Northwind x Contoso")
    }

    @Test
    fun choosingTheAppointmentsRoomKeepsItListed() {
        signIn("anna@example.com", "secret1")
        val main = section("BOOK_ROOM_IPHONE")
        awaitSeen(main, "Meeting: Northwind x Contoso")
        // the room is offered among the locations, by its name
        refine(main, "Meeting Room 1")
        awaitSeen(main, "Meeting: Northwind x Contoso")
    }

    /** Opens the list's filter, taps [tag] in it, applies it and hands its result to the list. */
    private fun refine(main: Activity, tag: String) {
        main.findViewById<View>(R.id.tv_toolbar_refine).performClick()
        val filter = opened(AppointmentFilterActivity::class.java)
        awaitSeen(filter, tag)
        // Waits for loading to end, so the tap lands on the loaded options.
        ProgramRun.await { filter.findViewById<View>(R.id.progress).takeIf { !it.isShown } }
        tap(filter, tag)
        ok(filter)
        // The result code and intent are read only after the filter has finished.
        ProgramRun.await { filter.isFinishing.takeIf { it } }
        // Delivers the filter's result to the main activity as the system would; without this the
        // list is never told of the choice.
        shadowOf(main).receiveResult(filter.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
    }

    /**
     * Advances the main looper's clock by ms, running the tasks due within it.
     */
    private fun frames(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
