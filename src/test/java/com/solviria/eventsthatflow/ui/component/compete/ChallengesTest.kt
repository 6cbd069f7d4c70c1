/*
 * Robolectric test of one challenge as Anna. From the competitions section it opens Explorer in
 * ChallengeDetailsFragment and checks the description and info HTML loaded into its two WebViews.
 * It then checks the top players shown under the challenge and the full leaderboard the challenge
 * opens.
 */
package com.solviria.eventsthatflow.ui.component.compete

import android.webkit.WebView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.compete.challenges.ChallengeDetailsFragment
import com.solviria.eventsthatflow.ui.component.compete.leaderboard.LeaderboardViewFullFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The challenges section: the event's challenges, and one opened with what it is, how its points are earned and its leaderboard. */
@RunWith(RobolectricTestRunner::class)
class ChallengesTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun challengeOpensWithItsDescriptionAndHowToEarnPoints() {
        signIn("anna@example.com", "secret1")
        val main = section("COMPETE_COMPETITIONS")
        val list = awaitSeen(main, "Team challenge")
        assertTrue(list.toString(), list.contains("Explorer"))
        tap(main, "Explorer")
        val details = screen(main, ChallengeDetailsFragment::class.java)
        assertTrue(seen(details).toString(), seen(details).contains("Explorer"))
        // Reads the HTML last given to the WebView through loadDataWithBaseURL, as recorded by its
        // shadow. It yields an empty string if nothing was loaded that way, so contains then fails
        // and the page text serves as the message.
        fun page(id: Int) = shadowOf(details.findViewById<WebView>(id)).lastLoadDataWithBaseURL?.data.orEmpty()
        assertTrue(page(R.id.webView_challenge_details_description), page(R.id.webView_challenge_details_description).contains("Scan the codes at the booths."))
        assertTrue(page(R.id.webView_challenge_details_info), page(R.id.webView_challenge_details_info).contains("Each booth's code counts once."))
        // the event's menu has a leaderboard: the challenge shows its top players and opens the full board
        val top = ProgramRun.await { seen(details).takeIf { "Clara Ruiz" in it } }
        // Ben must come before Anna. indexOf returns -1 for a missing name, so the range check
        // fails for a missing Ben and for a missing Anna alike.
        assertTrue(top.toString(), top.indexOf("Ben Okafor") in 0 until top.indexOf("Anna Berg"))
        tap(main, main.getString(R.string.challenge_details_view_leaderboard))
        // The full board opens in a fragment of the main screen and is awaited until Clara's row
        // shows.
        val full = ProgramRun.await { seen(screen(main, LeaderboardViewFullFragment::class.java)).takeIf { "Clara Ruiz" in it } }
        assertTrue(full.toString(), full.containsAll(listOf("Explorer", "Ben Okafor", "Anna Berg")))
    }
}
