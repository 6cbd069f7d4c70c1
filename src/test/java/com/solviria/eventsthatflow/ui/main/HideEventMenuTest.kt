/*
 * Signs in, opens the main drawer screen under Robolectric and clicks the event tab's close icon
 * twice. The first dialog is cancelled, and the event tab and the hidden flag must stay as they
 * were. The second has its switch turned on and is confirmed, after which only the company tab is
 * left and both AuthUtils flags read true. Every wait goes through the local await, which advances
 * the main looper 50 ms per poll so delayed drawer and section changes run between checks.
 */
package com.solviria.eventsthatflow.ui.main

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Anna's event has a company menu: the main screen's menu has a company and an event tab, and on
 * the event tab she can hide the event's menu, asked first by a dialog.
 */
@RunWith(RobolectricTestRunner::class)
class HideEventMenuTest {

    /**
     * JUnit runs this after each test, failing ones too, so ProgramRun.end is always reached.
     */
    @After
    fun end() = ProgramRun.end()

    @Test
    fun theEventMenuIsHiddenOnlyWhenTheDialogIsConfirmed() {
        signIn("anna@example.com", "secret1")
        val main = ProgramRun.open(MainDrawerActivity::class.java).get()
        // the toolbar's menu button opens the menu; its event tab lets the event be hidden
        main.openMenuDrawer(false)
        val event = main.getString(R.string.menu_tab_event)
        awaitSeen(main, event)
        tap(main, event)
        val close = main.findViewById<View>(R.id.ivCloseEventMenu)
        // takeIf gives null until the icon is both shown and enabled, which keeps await polling.
        await { close.takeIf { it.isShown && it.isEnabled } }

        // asked first; Cancel leaves the menu as it was
        close.performClick()
        val asked = awaitSeen(main, "Hide Product Summit from the")
        println(asked)
        tap(main, main.getString(R.string.cancel))
        await { seen(main).takeIf { s -> s.none { it.startsWith("Hide Product Summit") } } }
        assertFalse(AuthUtils.isEventMenuHidden())
        assertTrue(seen(main).contains(event))

        // asked again: "don't ask again" switched on, then OK
        close.performClick()
        awaitSeen(main, "Hide Product Summit from the")
        // The dialog is found through the NavigationFragment#TAG fragment's child manager by the
        // tag hide_menu; the !! and the cast throw if either is absent.
        val dialog = main.supportFragmentManager.findFragmentByTag("NavigationFragment#TAG")!!.childFragmentManager.findFragmentByTag("hide_menu") as DialogFragment
        dialog.requireDialog().findViewById<View>(R.id.sb_hide_menu_switch_button).performClick()
        tap(main, main.getString(R.string.ok))
        val after = await { seen(main).takeIf { s -> s.none { it.startsWith("Hide Product Summit") } && event !in s } }
        println(after)
        // after.toString() is the failure message, so a missing company tab shows what was on
        // screen.
        assertTrue(after.toString(), main.getString(R.string.menu_tab_company) in after)
        assertFalse(close.isShown)
        assertTrue(AuthUtils.isEventMenuHidden())
        assertTrue(AuthUtils.getDeniedShowHideMenuDialog())
    }

    /** Waits for [value], letting the screen's delayed steps (drawer, section changes) run meanwhile. */
    private fun <T> await(value: () -> T?): T = ProgramRun.await {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        value()
    }
}
