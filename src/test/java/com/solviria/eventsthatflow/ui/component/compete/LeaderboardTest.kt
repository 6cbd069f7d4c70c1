package com.solviria.eventsthatflow.ui.component.compete

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The leaderboard section: the scoreboards, and the players ordered by their points. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun leaderboardOrdersPlayersByPoints() {
        signIn("anna@example.com", "secret1")
        val seen = awaitSeen(section("LEADERBOARD"), "Clara Ruiz")
        assertTrue(seen.toString(), seen.containsAll(listOf("Explorer", "Team challenge")))
        assertTrue(seen.toString(), seen.indexOf("Ben Okafor") in 0 until seen.indexOf("Anna Berg"))
        assertTrue(seen.toString(), seen[seen.indexOf("Anna Berg") - 1] == "10")
    }
}
