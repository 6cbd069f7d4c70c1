/*
 * Opens Anna's seeded group g1 from the chat drawer and invites Ben through the options menu's
 * "Invite" screen. The invite screen's result is handed back to the chat. The test then checks
 * that Ben is a participant, that g1 is in his index, and that exactly one "has joined" message
 * exists in both storage and on screen.
 */
package com.solviria.eventsthatflow.ui.component.conversation.invite

import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.awaitSeen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Members invited into a private channel from its chat's options. */
@RunWith(RobolectricTestRunner::class)
class InviteMembersTest {

    @After
    fun end() = try { ChatScreens.clear() } finally { ProgramRun.end() }

    @Test
    fun invitedAttendeeJoinsTheChannel() {
        ChatScreens.annasGroup()
        signIn("anna@example.com", "secret1")
        val main = ChatScreens.chatDrawer()
        awaitSeen(main, "Design team")
        tap(main, "Design team")
        val chat = ChatScreens.chatOpenedOn(main)
        awaitSeen(chat, "Design team")
        chat.findViewById<View>(R.id.options_menu_item).performClick()
        awaitSeen(chat, "Invite")
        tap(chat, "Invite")
        val invite = ChatScreens.opened(InviteMembersActivity::class.java)
        awaitSeen(invite, "Ben Okafor")
        tap(invite, "Ben Okafor")
        ok(invite)
        // Robolectric does not pass a finished activity's result back by itself, so the invite
        // screen's result code and intent are delivered to the chat here.
        val result = shadowOf(invite)
        shadowOf(chat).receiveResult(invite.intent, result.resultCode, result.resultIntent)
        awaitSeen(chat, "Ben Okafor has joined this channel")
        assertEquals(setOf("1001", "1002"), (ChatScreens.value("conversations/g1/participantUsersId") as Map<*, *>).keys)
        // Ben's index entry for g1 must hold exactly 501.
        assertEquals(501L, ChatScreens.value("users-conversations/1002/conversationsId/g1"))
        // the join is told once, in the store and on the screen
        assertEquals(1, (ChatScreens.value("messages/g1") as Map<*, *>).values.count { (it as Map<*, *>)["text"] == "Ben Okafor has joined this channel" })
        // The count on screen guards against the join message being shown twice, for example once
        // when it is written and once when it is read back.
        assertEquals(ChatScreens.texts(chat).toString(), 1, ChatScreens.texts(chat).count { it.contains("has joined this channel") })
    }
}
