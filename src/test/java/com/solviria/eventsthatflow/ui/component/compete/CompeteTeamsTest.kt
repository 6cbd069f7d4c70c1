/*
 * Robolectric tests of the compete teams section. In one test an attendee joins the Speakers team
 * from its details. The members count must go from 2 to 3, and the stored team must list all three
 * user ids. An event admin fills in the new-team form and picks Ben Okafor as leader through a
 * separate picker activity, whose result is handed back by hand. The stored team's fields are then
 * checked. The last test removes the admin's rights after the form opens, so the save must fail
 * with the unexpected-error message and no team may be stored. tapIn taps a label within a given
 * view.
 */
package com.solviria.eventsthatflow.ui.component.compete

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import com.solviria.eventsthatflow.ui.component.compete.teams.CompeteNewTeamActivity
import com.solviria.eventsthatflow.ui.component.compete.teams.CompeteTeamDetailsFragment
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import com.solviria.eventsthatflow.ui.component.selectperson.CheckOneUserActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The teams section: an attendee joins a team; the event's admin makes a new one. */
@RunWith(RobolectricTestRunner::class)
class CompeteTeamsTest {

    @After
    fun end() = ProgramRun.end()

    /** Taps what shows [text] within [view] (the clickable view that holds it). */
    private fun tapIn(view: View, text: String) {
        // Searches depth-first, skipping every subtree that is not shown. It returns the first
        // TextView whose text equals text exactly, or null when none matches.
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Each pass first reads what the view shows and then searches, and await returns the view
        // that was found.
        var hit = ProgramRun.await { seen(view); find(view) }
        // Labels are often not clickable themselves, so the walk climbs parents until it reaches a
        // clickable view, such as the row or button holding the label.
        while (!hit.isClickable) hit = hit.parent as View
        hit.performClick()
        // Runs the click's queued work before the caller checks the screen.
        ProgramRun.idle()
    }

    @Test
    fun attendeeJoinsATeam() {
        signIn("anna@example.com", "secret1")
        val main = section("COMPETE_TEAMS")
        awaitSeen(main, "Speakers")
        // First the All teams tab is chosen, and then the Speakers team is tapped inside the
        // pager.
        tapIn(main.findViewById(R.id.tabLayout_compete_teams_all_tabs), main.getString(R.string.compete_teams_all_teams))
        tapIn(main.findViewById(R.id.viewPager_compete_teams_all_lists), "Speakers")
        val details = screen(main, CompeteTeamDetailsFragment::class.java)
        // Before joining, Speakers has 2 members; after Anna joins it must show 3 and her name.
        ProgramRun.await { seen(details).takeIf { "2 members" in it } }
        tapIn(details, main.getString(R.string.compete_team_details_join_team))
        awaitSeen(main, main.getString(R.string.compete_team_details_you_joined_team_message))
        val team = seen(details)
        assertTrue(team.toString(), team.containsAll(listOf("3 members", "Anna Berg")))
        val stored = records("Teams").first { it["TeamID"].asLong == 1501L }
        // Team 1501 must now hold users 1001, 1002 and 1003, and containsAll allows any order.
        assertTrue(stored.toString(), stored["UserIDs"].asJsonArray.map { it.asLong }.containsAll(listOf(1001L, 1002L, 1003L)))
    }

    @Test
    fun adminCreatesATeam() {
        signIn("clara@example.com", "secret3")
        val main = section("COMPETE_TEAMS")
        awaitSeen(main, "Speakers")
        // The add menu item is looked up until it exists, and then it is clicked.
        ProgramRun.await { main.findViewById<View>(R.id.menu_item_compete_teams_all_add) }.performClick()
        val form = opened(CompeteNewTeamActivity::class.java)
        awaitSeen(form, form.getString(R.string.compete_team_new_create_team))
        // The text at index 0 is stored as TeamName and the text at index 1 as Motto, as the
        // checks below show.
        type(form, "Explorers", 0)
        type(form, "Every booth, every code", 1)
        // the team's leader, picked from the event's people
        tapIn(form.findViewById(android.R.id.content), form.getString(R.string.compete_team_new_add_leader))
        val picker = opened(CheckOneUserActivity::class.java)
        tapIn(picker.findViewById(android.R.id.content), "Ben Okafor")
        ok(picker)
        // The picker's result is read only once it is finishing, and then handed to the form,
        // since Robolectric does not deliver it.
        ProgramRun.await { picker.isFinishing.takeIf { it } }
        shadowOf(form).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        awaitSeen(form, "Ben Okafor")
        ok(form)
        awaitSeen(form, form.getString(R.string.all_well_done_created_message, "Explorers"))
        val stored = records("Teams").first { it["TeamName"].asString == "Explorers" }
        assertEquals("Every booth, every code", stored["Motto"].asString)
        assertEquals("Compete", stored["TeamKind"].asString)
        assertEquals(501L, stored["SeminarID"].asLong)
        // The stored team must belong to event 501, be of kind Compete, and have user 1002 as
        // leader, the Ben Okafor picked above.
        assertEquals(1002L, stored["ResponsibleUserID"].asLong)
    }

    @Test
    fun aTeamTheServerRefusesIsReportedAsNotSaved() {
        signIn("clara@example.com", "secret3")
        val main = section("COMPETE_TEAMS")
        awaitSeen(main, "Speakers")
        ProgramRun.await { main.findViewById<View>(R.id.menu_item_compete_teams_all_add) }.performClick()
        val form = opened(CompeteNewTeamActivity::class.java)
        awaitSeen(form, form.getString(R.string.compete_team_new_create_team))
        type(form, "Explorers", 0)
        // Clara is no longer the event's admin when she saves
        synchronized(ProgramRun.backend.store()) { ProgramRun.backend.store().userByLogin("clara@example.com").remove("AdminSeminarIDs") }
        ok(form)
        awaitSeen(form, form.getString(R.string.error_alert_unexpected_error))
        // Besides the error message, no Explorers team may reach the store.
        assertTrue(records("Teams").none { it["TeamName"].asString == "Explorers" })
    }
}
