/*
 * Signs in, then opens ViewPeopleActivity through its getStartIntent with a title, a flag and a
 * list of user ids, and checks what the screen shows. One test passes two ids and expects exactly
 * those people. The other passes an id that matches no one and expects the fragment's empty view
 * to appear with its loading shimmer hidden.
 */
package com.solviria.eventsthatflow.ui.common.people

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A list of people (a chat's members, a session's attendees…) shows just the people named. */
@RunWith(RobolectricTestRunner::class)
class ViewPeopleTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun viewPeopleShowsThePeopleNamed() {
        signIn("anna@example.com", "secret1")
        val screen = ProgramRun.open(ViewPeopleActivity::class.java,
            ViewPeopleActivity.getStartIntent(RuntimeEnvironment.getApplication(), "Members", false, listOf(1002L, 1003L))).get()
        awaitSeen(screen, "Ben Okafor")
        awaitSeen(screen, "Clara Ruiz")
        // A person outside the id list must not appear, so the screen filters by the ids instead
        // of listing everyone.
        assertFalse(seen(screen).contains("Anna Berg"))
    }

    @Test
    fun noPeopleFoundShowsTheEmptyViewAndStopsTheLoadingShimmer() {
        signIn("anna@example.com", "secret1")
        val screen = ProgramRun.open(ViewPeopleActivity::class.java,
            ViewPeopleActivity.getStartIntent(RuntimeEnvironment.getApplication(), "Members", false, listOf(999999L))).get()
        // The empty view and the shimmer are looked up inside the same ViewPeopleFragment.
        val list = screen(screen as FragmentActivity, ViewPeopleFragment::class.java)
        ProgramRun.await { list.findViewById<View>(R.id.empty_view).takeIf { it.isShown } }
        // Checked right after the empty view shows: by then loading must have ended and the
        // shimmer must be hidden.
        assertFalse(list.findViewById<View>(R.id.shimmer).isShown)
    }
}
