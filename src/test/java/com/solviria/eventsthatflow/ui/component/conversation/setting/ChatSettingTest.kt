/*
 * Manages Anna's seeded group g1 from the chat's options menu. `option` signs in, opens the
 * channel and taps the named menu entry, and `settings` goes on to wait for the settings screen.
 * The tests cover renaming the channel, with a blank name refused, and deleting it, which removes
 * the conversation and Anna's index entry. Leaving takes Anna off the participants and posts a
 * "left this channel" message.
 */
package com.solviria.eventsthatflow.ui.component.conversation.setting

import android.app.Activity
import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.awaitSeen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** A private channel managed from its chat's options: its settings (rename it, delete it), and leaving it. */
@RunWith(RobolectricTestRunner::class)
class ChatSettingTest {

    @After
    fun end() = try { ChatScreens.clear() } finally { ProgramRun.end() }

    /**
     * Every path starts the same way: seed g1, sign in, open it from the drawer, open the options
     * and tap `name`; it returns the chat activity.
     */
    private fun option(name: String): Activity {
        ChatScreens.annasGroup()
        signIn("anna@example.com", "secret1")
        val main = ChatScreens.chatDrawer()
        awaitSeen(main, "Design team")
        tap(main, "Design team")
        val chat = ChatScreens.chatOpenedOn(main)
        awaitSeen(chat, "Design team")
        chat.findViewById<View>(R.id.options_menu_item).performClick()
        awaitSeen(chat, name)
        tap(chat, name)
        return chat
    }

    private fun settings(): Pair<Activity, Activity> {
        val chat = option("Settings")
        val settings = ChatScreens.opened(ChatSettingActivity::class.java)
        // "Created by Anna" marks that the settings screen has loaded the channel.
        awaitSeen(settings, "Created by Anna")
        return chat to settings
    }

    @Test
    fun renamedChannelIsStoredAndShownInItsSettings() {
        val (_, settings) = settings()
        ok(settings)
        val edit = ChatScreens.opened(EditConversationActivity::class.java)
        // The await block stays null until the edit screen shows the current name.
        ProgramRun.await { ChatScreens.texts(edit).takeIf { "Design team" in it } }
        // a blank name is refused, and the screen stays usable for another
        type(edit, "  ", 0)
        ok(edit)
        awaitSeen(edit, edit.getString(R.string.edit_conversation_name_error_message))
        // After the refusal the progress indicator must be hidden, so the screen can take another
        // name.
        assertFalse(edit.findViewById<View>(R.id.progress).isShown)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // the toolbar's button takes one tap a second
        type(edit, "Booth crew", 0)
        ok(edit)
        // The await block stays null until the edit screen finishes, once the rename is saved.
        ProgramRun.await { edit.isFinishing.takeIf { it } }
        val result = shadowOf(edit)
        // The edit screen's result is delivered to the settings screen, which then shows the new
        // name.
        shadowOf(settings).receiveResult(edit.intent, result.resultCode, result.resultIntent)
        awaitSeen(settings, "Booth crew")
        assertEquals("Booth crew", ChatScreens.value("conversations/g1/name"))
    }

    @Test
    fun creatorDeletesTheChannelForAllItsMembers() {
        val (_, settings) = settings()
        settings.findViewById<View>(R.id.delete).performClick()
        // Waits for the confirmation's "Delete" entry, then taps it.
        awaitSeen(settings, "Delete")
        tap(settings, "Delete")
        ProgramRun.await { settings.isFinishing.takeIf { it } }
        assertNull(ChatScreens.value("conversations/g1"))
        assertNull(ChatScreens.value("users-conversations/1001/conversationsId/g1"))
    }

    @Test
    fun memberWhoLeavesIsTakenOffTheChannel() {
        val chat = option("Leave")
        // `all_well_done` is shown once leaving has completed.
        awaitSeen(chat, chat.getString(R.string.all_well_done))
        assertNull(ChatScreens.value("users-conversations/1001/conversationsId/g1"))
        assertNull(ChatScreens.value("conversations/g1/participantUsersId/1001"))
        // the members see that Anna left
        ProgramRun.await {
            (ChatScreens.value("messages/g1") as Map<*, *>?)?.values?.map { (it as Map<*, *>)["text"] as String }
                ?.firstOrNull { it.endsWith("left this channel") }
        }
    }
}
