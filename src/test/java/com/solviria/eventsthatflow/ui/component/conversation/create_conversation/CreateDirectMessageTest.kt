/*
 * Starts a direct message with Ben from the chat drawer. It checks that the chat opens on him and
 * that the realtime database holds one conversation with both users as participants. The
 * conversation must also be indexed under each of the two users.
 */
package com.solviria.eventsthatflow.ui.component.conversation.create_conversation

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A direct message started from the chat drawer with another attendee. */
@RunWith(RobolectricTestRunner::class)
class CreateDirectMessageTest {

    @After
    fun end() = try { ChatScreens.clear() } finally { ProgramRun.end() }

    @Test
    fun directMessageWithAnAttendeeOpensItsChat() {
        // the device is online (the list checks it before creating the conversation)
        val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The active network is given the INTERNET capability, so the list's connectivity check
        // passes before creating the conversation.
        shadowOf(net).setNetworkCapabilities(net.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        signIn("anna@example.com", "secret1")
        val main = ChatScreens.chatDrawer()
        main.findViewById<View>(R.id.conversations_new_direct_message).performClick()
        val create = ChatScreens.opened(CreateDirectMessageActivity::class.java)
        awaitSeen(create, "Ben Okafor")
        tap(create, "Ben Okafor")
        val chat = ChatScreens.chatOpenedOn(main)
        awaitSeen(chat, "Ben Okafor")
        // Anna had no conversations before, so the single key is the new direct message.
        val key = (ChatScreens.value("users-conversations/1001/conversationsId") as Map<*, *>).keys.single()
        assertEquals(setOf("1001", "1002"), (ChatScreens.value("conversations/$key/participantUsersId") as Map<*, *>).keys)
        // Ben's index must hold the same key, so the conversation shows for both sides.
        assertEquals(setOf(key), (ChatScreens.value("users-conversations/1002/conversationsId") as Map<*, *>).keys)
    }
}
