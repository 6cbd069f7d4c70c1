/*
 * Tests connection requests against the backend store: Ben sends one to Clara from her profile,
 * and Anna accepts Clara's pending request. requests counts the ConnectionRequests records from
 * one user id to another. The tests use it to check that exactly one request was made, and that an
 * accepted request is gone. As the assertions read them, 1001 is Anna, 1002 is Ben and 1003 is
 * Clara.
 */
package com.solviria.eventsthatflow.ui.component.profileconnections

import android.view.View
import android.widget.TextView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.profile.ProfileFragment
import com.solviria.eventsthatflow.ui.component.profileconnections.all.ProfileConnectionsAllFragment
import com.solviria.eventsthatflow.ui.component.profileconnections.pending.ProfileConnectionsPendingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Connecting with people: a request from a profile, accepting one among the pending requests. */
@RunWith(RobolectricTestRunner::class)
class ConnectionsTest {

    @After
    fun end() = ProgramRun.end()

    /**
     * A count rather than a yes or no, so a request stored twice shows as 2.
     */
    private fun requests(from: Long, to: Long) =
        records("ConnectionRequests").count { it["FromUserID"].asLong == from && it["ToUserID"].asLong == to }

    @Test
    fun connectionRequestMakesThePersonPending() {
        signIn("ben@example.com", "secret2")
        val main = section("PEOPLE_IPHONE")
        awaitSeen(main, "Clara Ruiz")
        tap(main, "Clara Ruiz")
        val connect = screen(main, ProfileFragment::class.java).findViewById<TextView>(R.id.connect)
        // The button's status loads after the profile opens, so it must be enabled and show the
        // not connected label before it is clicked.
        ProgramRun.await { true.takeIf { connect.isEnabled && connect.text == main.getString(R.string.profile_connection_status_not_connected) } }
        connect.performClick()
        // The label turns to connecting, after which the store must hold exactly one request from
        // Ben (1002) to Clara (1003).
        ProgramRun.await { true.takeIf { connect.text == main.getString(R.string.profile_connection_status_connecting) } }
        assertEquals(1, requests(1002, 1003))
    }

    @Test
    fun acceptingAPendingRequestConnects() {
        signIn("anna@example.com", "secret1")
        val main = section("PROFILE_IPHONE")
        screen(main, ProfileFragment::class.java).findViewById<View>(R.id.connections).performClick()
        // The pending tab's label is awaited before it is tapped, since the tabs appear after the
        // connections screen opens.
        awaitSeen(main, main.getString(R.string.profile_connections_pending_request_tab_name))
        tap(main, main.getString(R.string.profile_connections_pending_request_tab_name))
        val pending = screen(main, ProfileConnectionsPendingFragment::class.java)
        ProgramRun.await { true.takeIf { seen(pending).contains("Clara Ruiz") } }
        // findViewById returns the first accept button in the pending list, here the one on
        // Clara's row.
        pending.findViewById<View>(R.id.iv_accept).performClick()
        // The confirmation text is the accepted string formatted with her name.
        awaitSeen(main, main.getString(R.string.profile_connections_accepted, "Clara Ruiz"))
        // Accepting removes the request from Clara (1003) to Anna (1001) from the store.
        ProgramRun.await { true.takeIf { requests(1003, 1001) == 0 } }
        val anna = records("Users").single { it["UserID"].asLong == 1001L }
        // Clara's id 1003 is expected after Anna's existing connections 1002 and 1005, so the
        // order of the ids is asserted too.
        assertEquals(listOf(1002L, 1005L, 1003L), anna["ConnectedUserIDs"].asJsonArray.map { it.asLong })
        // back on the profile, the connections show her
        main.onBackPressed()
        ProgramRun.idle()
        // Opening the connections again shows the all list, polled until Clara appears there.
        screen(main, ProfileFragment::class.java).findViewById<View>(R.id.connections).performClick()
        val all = screen(main, ProfileConnectionsAllFragment::class.java)
        ProgramRun.await { true.takeIf { seen(all).contains("Clara Ruiz") } }
    }
}
