package com.solviria.eventsthatflow.ui.common.gif_slect

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import com.solviria.eventsthatflow.ui.component.eventfeed.CreateFeedPostTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The GIF panel of the post composer: its search (served by the backend stand-in) and a GIF picked into a post. */
@RunWith(RobolectricTestRunner::class)
class GifSearchTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun gifFoundInThePanelIsPostedWithThePost() {
        val (main, create) = CreateFeedPostTest.openComposer()
        type(create, "Well done, everyone")
        create.findViewById<View>(R.id.ib_create_feed_gif).performClick()
        val panel = create.findViewById<GifySelectorView>(R.id.gsv_feed_create_media_container)
        val list = panel.findViewById<RecyclerView>(R.id.recyclerView_media_list)
        val adapter = list.adapter as GifyAdapter
        // the panel opens on the trending GIFs, from the first
        val trending = ProgramRun.await { seen(create); adapter.currentList?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Applause", "Cheers", "Cheering crowd", "Wave hello"), trending.map { it.title })
        // the search field opens from its title; a search with one match shows it
        panel.findViewById<View>(R.id.editText_gif_search).findViewById<View>(R.id.scene_filter_search_unfocused).performClick()
        ProgramRun.idle()
        panel.findViewById<AutoCompleteTextView>(R.id.search).setText("cheering")
        panel.findViewById<View>(R.id.button_gif_search).performClick()
        // Only a list whose every item is the one match counts, so the test cannot go on while the
        // trending list is still shown; its first item is kept to compare URLs later.
        val found = ProgramRun.await { seen(create); adapter.currentList?.takeIf { l -> l.isNotEmpty() && l.all { it.title == "Cheering crowd" } }?.first() }
        // a GIF can be taken once it has loaded
        val row = ProgramRun.await { seen(create); list.getChildAt(0)?.takeIf { !it.findViewById<ProgressBar>(R.id.progressBar_chat_gif_progress).isShown } }
        row.performClick()
        ProgramRun.idle()
        ok(create)
        ProgramRun.await { create.isFinishing.takeIf { it } }
        // The post just sent is read from the last FeedThreads record.
        val stored = records("FeedThreads").last()
        assertEquals("Well done, everyone", stored["Name"].asString)
        assertEquals("Gif", stored["ActivityFeedAttachmentType"].asString)
        // The stored URL must be the downsized rendition of the GIF found; the !! fail the test if
        // that GIF lacks images or a downsized entry.
        assertEquals(found.images!!.downsized!!.url, stored["ExternalUrl"].asString)
        assertTrue(stored["ExternalUrl"].asString.endsWith("/files/gif-cheering-crowd.gif"))
        val result = shadowOf(create)
        // The composer's result is passed to the main screen by hand so the feed shows the new
        // post.
        shadowOf(main).receiveResult(create.intent, result.resultCode, result.resultIntent)
        awaitSeen(main, "Well done, everyone")
    }
}
