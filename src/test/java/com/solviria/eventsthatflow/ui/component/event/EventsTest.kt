package com.solviria.eventsthatflow.ui.component.event

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import com.solviria.eventsthatflow.ui.component.event.change_dialog.ChangeEventDialogActivity
import com.solviria.eventsthatflow.ui.component.home.seminar.HomeFragment
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("eventsthatflow://seminarWheel/502/HOME_IPHONE"))
            .setClass(RuntimeEnvironment.getApplication(), MainDrawerActivity::class.java)
        val main = ProgramRun.open(MainDrawerActivity::class.java, link).get()
        val dialog = opened(ChangeEventDialogActivity::class.java)
        awaitSeen(dialog, "Switch to Partner Day?")
        tap(dialog, dialog.getString(R.string.ok))
        assertHomeOfPartnerDay(main)
    }

    private fun assertHomeOfPartnerDay(main: MainDrawerActivity) {
        val home = shown(main, HomeFragment::class.java)
        val seen = ProgramRun.await { PeopleScreens.seen(home.requireView()).takeIf { s -> s.any { it.contains("Partner Day") } } }
        assertFalse(seen.toString(), seen.any { it.contains("Product Summit") })
    }

    private fun <T : Fragment> shown(main: MainDrawerActivity, type: Class<T>): T = try {
        ProgramRun.await { main.supportFragmentManager.findFragmentById(R.id.main_content)?.takeIf { type.isInstance(it) && it.view != null } }.let(type::cast)
    } catch (e: IllegalStateException) {
        throw IllegalStateException("the main screen shows " + main.supportFragmentManager.findFragmentById(R.id.main_content) + ": " + PeopleScreens.seen(main), e)
    }
}
