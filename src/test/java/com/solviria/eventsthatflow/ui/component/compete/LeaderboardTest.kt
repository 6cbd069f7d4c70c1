/*
 * Robolectric tests of the leaderboard section as Anna. The first checks which scoreboards are
 * listed and that players are ordered by points. The second opens the team challenge, checks that
 * teams are ordered by points, and opens a team to see its members.
 */
package com.solviria.eventsthatflow.ui.component.compete

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.LeaderboardTeamDetailsFragment
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.LeaderboardTeamsFragment
import org.junit.After
import org.junit.Assert.assertFalse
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
        // Waits for Clara's row, then makes the scoreboard and player-order checks on that one
        // snapshot.
        val seen = awaitSeen(section("LEADERBOARD"), "Clara Ruiz")
        assertTrue(seen.toString(), seen.containsAll(listOf("Explorer", "Team challenge")))
        // indexOf is -1 for a missing name, so the range check fails if Ben or Anna is missing or
        // if Anna comes first. The next check then looks for Ben's score between the two names.
        assertTrue(seen.toString(), seen.indexOf("Ben Okafor") in 0 until seen.indexOf("Anna Berg"))
        // Ben's row ends with his score; Anna's row starts with her place's medal
        assertTrue(seen.toString(), "10" in seen.subList(seen.indexOf("Ben Okafor"), seen.indexOf("Anna Berg")))
    }

    @Test
    fun teamsTabOrdersTeamsByPointsAndOpensATeamsMembers() {
        signIn("anna@example.com", "secret1")
        val main = section("LEADERBOARD")
        awaitSeen(main, "Team challenge")
        tap(main, "Team challenge")
        // Anna's quiz points put her team, Product, above Speakers
        val teams = ProgramRun.await { seen(screen(main, LeaderboardTeamsFragment::class.java)).takeIf { "Speakers" in it } }
        // Same ordering check as for players: Product must be listed, and before Speakers.
        assertTrue(teams.toString(), teams.indexOf("Product") in 0 until teams.indexOf("Speakers"))
        assertTrue(teams.toString(), "20" in teams)
        tap(main, "Product")
        val details = ProgramRun.await { seen(screen(main, LeaderboardTeamDetailsFragment::class.java)).takeIf { "Anna Berg" in it } }
        assertTrue(details.toString(), details.contains("Product"))
        // Ben is not in Product, so his name must not show among its members.
        assertFalse(details.toString(), details.contains("Ben Okafor"))
    }
}
