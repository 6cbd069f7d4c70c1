/*
 * Signs in and changes the app's current event in two ways: by tapping an event in the events
 * list, or by opening a deep link into another event, which first asks in a change dialog. Both
 * paths end in assertHomeOfPartnerDay, which waits for the home fragment in the main content area
 * and reads its texts. A third test opens the events filter from the list's toolbar and chooses a
 * company. The filter's result is handed back by hand, since Robolectric does not deliver results
 * between activities.
 */
package com.solviria.eventsthatflow.ui.component.event

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import com.solviria.eventsthatflow.ui.component.event.change_dialog.ChangeEventDialogActivity
import com.solviria.eventsthatflow.ui.component.event.filter.EventsFilterActivity
import com.solviria.eventsthatflow.ui.component.home.seminar.HomeFragment
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Switching the app's event, from the events list or by a link into another event: its home shows. */
@RunWith(RobolectricTestRunner::class)
class EventsTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun choosingAnEventInTheListMakesItTheAppsEvent() {
        signIn("anna@example.com", "secret1")
        val main = section("EVENTS_IPHONE")
        awaitSeen(main, "Partner Day")
        tap(main, "Partner Day")
        assertHomeOfPartnerDay(main)
    }

    @Test
    fun aLinkIntoAnotherEventAsksThenSwitches() {
        signIn("anna@example.com", "secret1")
        // The link names event 502 and the HOME_IPHONE screen; setClass makes the intent explicit,
        // so MainDrawerActivity receives it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("eventsthatflow://seminarWheel/502/HOME_IPHONE"))
            .setClass(RuntimeEnvironment.getApplication(), MainDrawerActivity::class.java)
        // The main screen is opened with the link itself, not through section, so it starts on the
        // switch question.
        val main = ProgramRun.open(MainDrawerActivity::class.java, link).get()
        val dialog = opened(ChangeEventDialogActivity::class.java)
        awaitSeen(dialog, "Switch to Partner Day?")
        // Confirming the dialog with its OK text is what switches the event.
        tap(dialog, dialog.getString(R.string.ok))
        assertHomeOfPartnerDay(main)
    }

    /** The refine screen offers the events' companies; choosing one leaves that company's events. */
    @Test
    fun refiningByCompanyNarrowsTheList() {
        signIn("anna@example.com", "secret1")
        val main = section("EVENTS_IPHONE")
        val list = PeopleScreens.screen(main, EventsFragment::class.java)
        // Waits until both events are listed, so the refine opens over the full list.
        ProgramRun.await { PeopleScreens.seen(list).takeIf { s -> s.containsAll(listOf("Product Summit", "Partner Day")) } }
        list.findViewById<View>(R.id.tv_toolbar_refine).performClick()
        val refine = opened(EventsFilterActivity::class.java)
        // Waiting for "Northwind" means the companies have loaded before "Contoso" is tapped.
        awaitSeen(refine, "Northwind")
        tap(refine, "Contoso")
        ok(refine)
        // takeIf on the Boolean gives null until the screen is finishing, so the await keeps
        // polling.
        ProgramRun.await { refine.isFinishing.takeIf { it } }
        shadowOf(main).receiveResult(refine.intent, shadowOf(refine).resultCode, shadowOf(refine).resultIntent)
        val seen = ProgramRun.await { PeopleScreens.seen(list).takeIf { s -> s.none { it.contains("Product Summit") } } }
        assertTrue(seen.toString(), seen.any { it.contains("Partner Day") })
        // The filter count shows "1" because exactly one company was chosen.
        assertEquals("1", list.findViewById<TextView>(R.id.tv_filter_count).text.toString())
    }

    private fun assertHomeOfPartnerDay(main: MainDrawerActivity) {
        // shown only returns a fragment whose view exists, so requireView does not throw here.
        val home = shown(main, HomeFragment::class.java)
        val seen = ProgramRun.await { PeopleScreens.seen(home.requireView()).takeIf { s -> s.any { it.contains("Partner Day") } } }
        // Product Summit must not show, so the home belongs to the new event alone.
        assertFalse(seen.toString(), seen.any { it.contains("Product Summit") })
    }

    /**
     * Polls the fragment in R.id.main_content until it is of [type] and has a view, then casts it
     * to T.
     */
    private fun <T : Fragment> shown(main: MainDrawerActivity, type: Class<T>): T = try {
        ProgramRun.await { main.supportFragmentManager.findFragmentById(R.id.main_content)?.takeIf { type.isInstance(it) && it.view != null } }.let(type::cast)
    } catch (e: IllegalStateException) {
        // If the wait ends in an IllegalStateException, the new error names the fragment that is
        // shown and lists every text on the main screen, and it keeps the first error as its
        // cause.
        throw IllegalStateException("the main screen shows " + main.supportFragmentManager.findFragmentById(R.id.main_content) + ": " + PeopleScreens.seen(main), e)
    }
}
