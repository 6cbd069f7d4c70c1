/*
 * Types a message with an @mention into the chat with Ben and checks the stored message. The check
 * covers the text with the member's name inserted as "@" plus the name without spaces, and a
 * single tag entry holding the member's key, type, name and start offset.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.chatWithBen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A chat's message with a mention: typing @ offers the members, the chosen one goes into the message. */
@RunWith(RobolectricTestRunner::class)
class ChatMentionTest {

    @After
    fun end() = try { ChatScreens.clear() } finally { ProgramRun.end() }

    @Test
    fun mentionChosenFromTheListIsSentAsATag() {
        val chat = chatWithBen()
        val input = chat.findViewById<EditText>(R.id.message_input)
        // "Thanks " is 7 characters, so the mention starts at offset 7; that is the
        // `range.location` checked at the end.
        input.append("Thanks ")
        chat.findViewById<View>(R.id.btn_mention).performClick()
        "Cla".forEach { input.append(it.toString()) }
        awaitSeen(chat, "Clara Ruiz")
        tap(chat, "Clara Ruiz")
        // the mention goes in as the code writes it: "@" and the name without its space
        ProgramRun.await { input.text.toString().takeIf { it.contains("@ClaraRuiz") } }
        chat.findViewById<View>(R.id.send_button).performClick()
        // The message that differs from the seeded "See you at the keynote" is the one this test
        // sent.
        val sent = ProgramRun.await {
            (ChatScreens.value("messages/d1") as Map<*, *>).values.map { it as Map<*, *> }.firstOrNull { it["text"] != "See you at the keynote" }
        }
        assertEquals("Thanks @ClaraRuiz", sent["text"])
        val tag = (sent["tags"] as Map<*, *>).values.single() as Map<*, *>
        assertEquals(sent.toString(), "1003", tag["entityKey"])
        assertEquals("user", tag["type"])
        assertEquals("@ClaraRuiz", tag["name"])
        // The offset is compared as `7L` because the realtime database returns whole numbers as
        // Long.
        assertEquals(7L, (tag["range"] as Map<*, *>)["location"])
    }
}
