/*
 * Checks that choosing a person from the composer's mention suggestions puts a link into the
 * stored post. Text is appended one character at a time, so each keystroke changes the input the
 * way typing would. After the suggestion is tapped, the final text is read back, the post is sent
 * and its result is forwarded to the feed. The stored thread's PostTextData links are then
 * compared against that text.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed

import android.widget.EditText
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A post that mentions someone: typing @ and a name in the composer offers the people, the chosen one goes into the post. */
@RunWith(RobolectricTestRunner::class)
class FeedMentionTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun personChosenInTheComposerIsPostedAsAMention() {
        val (main, create) = CreateFeedPostTest.openComposer()
        val input = create.findViewById<EditText>(R.id.edit_text)
        "Great talk @Cla".forEach { input.append(it.toString()) }
        awaitSeen(create, "Clara Ruiz")
        tap(create, "Clara Ruiz")
        // The chosen name is written into the input asynchronously, so the text is polled until it
        // contains the name.
        val text = ProgramRun.await { input.text.toString().takeIf { it.contains("Clara") } }
        ok(create)
        ProgramRun.await { create.isFinishing.takeIf { it } }
        val result = shadowOf(create)
        shadowOf(main).receiveResult(create.intent, result.resultCode, result.resultIntent)
        val stored = records("FeedThreads").last()
        // The stored name is compared with the composed text minus its surrounding whitespace.
        assertEquals(text.trim(), stored["Name"].asString)
        // There must be exactly one link in the stored post. Its key must appear in the text, and
        // its value must contain 1003.
        val link = stored["PostTextData"].asJsonObject["Links"].asJsonArray.single().asJsonObject
        assertTrue(link.toString(), text.contains(link["Key"].asString))
        assertTrue(link.toString(), link["Value"].asString.contains("1003"))
        awaitSeen(main, text.trim())
    }
}
