/*
 * Robolectric test that Anna's tap on Ben's leaderboard row opens CompetePointsFragment. The
 * fragment is titled with Ben's first name, and its WebView loads a points page served by the test
 * backend.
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** A player's points: the leaderboard row of a player with a points page opens that page. */
@RunWith(RobolectricTestRunner::class)
class CompetePointsTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun leaderboardRowOpensThePlayersPointsPage() {
        signIn("anna@example.com", "secret1")
        val main = section("LEADERBOARD")
        awaitSeen(main, "Ben Okafor")
        tap(main, "Ben Okafor")
        val points = screen(main, CompetePointsFragment::class.java)
        assertTrue(seen(points).toString(), seen(points).contains(main.getString(R.string.compete_points_title, "Ben")))
        val page = shadowOf(points.findViewById<WebView>(R.id.wv_content)).lastLoadedUrl
        // The expected address comes from the app.endpoint.api property, with its trailing api/
        // swapped for files/points-explorer-ben.html. So an endpoint ending in /api/ gives the
        // same host's /files/points-explorer-ben.html. An endpoint without that ending stays
        // unchanged, and the check fails.
        assertEquals(System.getProperty("app.endpoint.api").replaceFirst(Regex("api/$"), "files/points-explorer-ben.html"), page)
        // Fetches the page itself over HTTP to check that it holds the row giving Contoso booth 10
        // points.
        assertTrue(URL(page).readText().contains("<td>Contoso booth</td><td>10</td>"))
    }
}
