/*
 * Signs in as the admin, opens the invite-by-e-mail screen directly, types a malformed and a
 * well-formed address, and sends. Sent mails are read from the backend store's mails list, each
 * entry starting with the recipient's address and a colon. Every read of that list synchronizes on
 * the store object.
 */
package com.solviria.eventsthatflow.ui.component.attendee_invite

import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An admin invites people to the event by e-mail address. */
@RunWith(RobolectricTestRunner::class)
class AttendeeInviteByEmailTest {

    @After
    fun end() = ProgramRun.end()

    private fun mailsTo(address: String) =
        synchronized(ProgramRun.backend.store()) { ProgramRun.backend.store().mails.count { it.startsWith("$address:") } }

    @Test
    fun invitationGoesToTheValidAddressOnly() {
        signIn("clara@example.com", "secret3")
        val screen = ProgramRun.open(AttendeeInviteByEmailActivity::class.java).get()
        // Both addresses end with a space, and both go into the first text field.
        type(screen, "dana.example.com ")
        type(screen, "dana@example.com ")
        ok(screen)
        awaitSeen(screen, screen.getString(R.string.attendee_invite_well_done_title))
        // Exactly one mail must go to the valid address and none to the malformed one.
        assertEquals(1, mailsTo("dana@example.com"))
        assertEquals(0, mailsTo("dana.example.com"))
        // the message names the event, loaded when the screen opens
        val mail = synchronized(ProgramRun.backend.store()) { ProgramRun.backend.store().mails.single { it.startsWith("dana@example.com:") } }
        // The mail text is passed as the assertion message, so a failure shows what was actually
        // sent.
        assertTrue(mail, "Join me at Product Summit" in mail)
    }
}
