package com.solviria.eventsthatflow.ui.component.sessiondetails

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A session's details, opened from the schedule. */
@RunWith(RobolectricTestRunner::class)
class SessionDetailsTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun sessionDetailsShowTitleRoomAndSpeakers() {
        // the device is online (the schedule opens a session's details only then)
        val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(net).setNetworkCapabilities(net.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        signIn("anna@example.com", "secret1")
        val main = section("SCHEDULE_IPHONE")
        awaitSeen(main, "Opening keynote")
        tap(main, "Opening keynote")
        val details = ProgramRun.await {
            main.supportFragmentManager.fragments.filterIsInstance<SessionDetailFragment>().firstOrNull()
        }
        val shown = ProgramRun.await {
            seen(main)
            texts(details.view!!).takeIf { it.any { text -> text.contains("Clara Ruiz") } }
        }
        assertTrue(shown.toString(), shown.contains("Opening keynote"))
        assertTrue(shown.toString(), shown.any { it.contains("Auditorium") })
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
