package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.app.Activity
import android.widget.EditText
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.awaitSeen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A chat opened from the chat drawer: what the user writes is shown and stored. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @After
    fun end() = try { ChatScreens.clear() } finally { ProgramRun.end() }

    private fun chatWithBen(): Activity {
        ChatScreens.benWroteToAnna()
        signIn("anna@example.com", "secret1")
        val main = ChatScreens.chatDrawer()
        awaitSeen(main, "Ben Okafor")
        tap(main, "Ben Okafor")
        val chat = ProgramRun.next().get()
        awaitSeen(chat, "See you at the keynote")
        return chat
    }

    private fun send(chat: Activity, text: String) {
        chat.findViewById<EditText>(R.id.message_input).setText(text)
        chat.findViewById<android.view.View>(R.id.send_button).performClick()
    }

    @Test
    fun sentMessageShowsInTheChatAndIsStoredAsRead() {
        val chat = chatWithBen()
        send(chat, "Hello Ben")
        awaitSeen(chat, "Hello Ben")
        val messages = ChatScreens.value("messages/d1") as Map<*, *>
        assertEquals(messages.toString(), setOf("See you at the keynote", "Hello Ben"), messages.values.map { (it as Map<*, *>)["text"] }.toSet())
        // the count went up, and Anna has read both
        ProgramRun.await { ChatScreens.value("conversations/d1/participantUsersId/1001").takeIf { it == 2L } }
        assertEquals(2L, ChatScreens.value("conversations/d1/messagesCount"))
    }

    @Test
    fun emptyMessageIsNotSent() {
        val chat = chatWithBen()
        send(chat, "")
        send(chat, "Hello Ben")
        awaitSeen(chat, "Hello Ben")
        assertEquals(2, (ChatScreens.value("messages/d1") as Map<*, *>).size)
    }
}
