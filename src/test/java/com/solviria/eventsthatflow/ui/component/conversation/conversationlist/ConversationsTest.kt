/*
 * Seeds a conversation from Ben to Anna, signs Anna in and opens the chat drawer. It checks that
 * the drawer shows the conversation's partner, its channel name, its last message and the unread
 * count "1".
 */
package com.solviria.eventsthatflow.ui.component.conversation.conversationlist

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat drawer: the user's conversations, as the realtime database holds them. */
@RunWith(RobolectricTestRunner::class)
class ConversationsTest {

    @After
    fun end() = try { ChatScreens.clear() } finally { ProgramRun.end() }

    @Test
    fun chatDrawerListsTheUsersConversationsWithTheUnreadCount() {
        ChatScreens.benWroteToAnna()
        signIn("anna@example.com", "secret1")
        val main = ChatScreens.chatDrawer()
        val seen = awaitSeen(main, "Ben Okafor")
        // `awaitSeen` returns the screen's texts, which are printed when the check fails.
        assertTrue(seen.toString(), seen.containsAll(listOf("Speakers lounge", "See you at the keynote", "1")))
    }
}
