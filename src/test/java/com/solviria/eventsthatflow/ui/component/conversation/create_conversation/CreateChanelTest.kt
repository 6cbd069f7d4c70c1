/*
 * Creates a private channel through the chat drawer's "New channel" screen. It then checks that
 * the chat opens with the channel's name and purpose. It also checks that the realtime database
 * holds the conversation, which is of type "group", created by 1001, with only 1001 as a member
 * and indexed under that user. Finally the drawer must list the channel.
 */
package com.solviria.eventsthatflow.ui.component.conversation.create_conversation

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.awaitSeen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A channel made from the chat drawer's "New channel". */
@RunWith(RobolectricTestRunner::class)
class CreateChanelTest {

    @After
    fun end() = try { ChatScreens.clear() } finally { ProgramRun.end() }

    @Test
    fun newPrivateChannelIsStoredAndListed() {
        // the device is online (the screen checks it before creating the conversation)
        val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The active network is given the INTERNET capability, so the screen's connectivity check
        // passes.
        shadowOf(net).setNetworkCapabilities(net.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        signIn("anna@example.com", "secret1")
        val main = ChatScreens.chatDrawer()
        main.findViewById<View>(R.id.conversations_new_channel).performClick()
        val create = ChatScreens.opened(CreateChanelActivity::class.java)
        // The last argument picks which text field of the form is filled: 0 for the name, 1 for
        // the purpose.
        type(create, "Design team", 0)
        type(create, "Booth planning", 1)
        ok(create)
        // The new chat is opened from the drawer's activity, so it is looked up there.
        val chat = ChatScreens.chatOpenedOn(main)
        awaitSeen(chat, "Design team")
        awaitSeen(chat, "Purpose: Booth planning")
        // Anna had no conversations before, so the single key in her index is the new channel's
        // generated key.
        val key = (ChatScreens.value("users-conversations/1001/conversationsId") as Map<*, *>).keys.single()
        val stored = ChatScreens.value("conversations/$key") as Map<*, *>
        assertEquals(listOf("Design team", "Booth planning", "group", "1001"),
            listOf(stored["name"], stored["purpose"], stored["type"], stored["creatorId"]))
        assertEquals(setOf("1001"), (stored["participantUsersId"] as Map<*, *>).keys)
        // Reopening the drawer checks that the new channel is listed there as well.
        awaitSeen(ChatScreens.chatDrawer(), "Design team")
    }
}
