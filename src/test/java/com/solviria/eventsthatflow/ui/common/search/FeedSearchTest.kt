/*
 * Signs in, opens the event feed and types into its search field. One term matching a post shows a
 * one-result heading; one matching nothing shows a zero-results heading, after which the search
 * list holds only that heading. texts() collects the visible text of a view tree so the list can
 * be read.
 */
package com.solviria.eventsthatflow.ui.common.search

import android.view.View
import android.widget.EditText
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import org.junit.After
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feed's search: what is typed filters the posts the app holds. */
@RunWith(RobolectricTestRunner::class)
class FeedSearchTest {

    @After
    fun end() = ProgramRun.end()

    /**
     * Depth first, in child order: a hidden view drops its whole subtree and blank texts are left
     * out, so a shown row with a title "A" and a hidden subtitle yields ["A"].
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun searchWithNoMatchShowsNoResults() {
        signIn("anna@example.com", "secret1")
        val main = section("EVENT_FEED_IPHONE")
        awaitSeen(main, "Slides for my talk")
        main.findViewById<View>(R.id.tv_toolbar_search).performClick()
        ProgramRun.idle()
        // the posts the app holds are searched: one matches "slides", none "zebra"
        main.findViewById<EditText>(R.id.et_search).setText("slides")
        // Two strings: base_search_result for one hit and base_search_results for other counts,
        // each given the count as text.
        awaitSeen(main, main.getString(R.string.base_search_result, "1"))
        main.findViewById<EditText>(R.id.et_search).setText("zebra")
        awaitSeen(main, main.getString(R.string.base_search_results, "0"))
        // single fails unless exactly one search fragment is attached.
        val search = main.supportFragmentManager.fragments.filterIsInstance<BaseSearchFragment>().single().requireView()
        val rows = texts(search.findViewById(R.id.list))
        // The heading must be the list's only visible text: no row from the earlier "slides"
        // search may remain.
        assertEquals(listOf(main.getString(R.string.base_search_results, "0")), rows)
    }
}
