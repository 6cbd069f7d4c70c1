/*
 * Sends a mass notification as the event's admin: from the home screen through the notification
 * inbox's options to the management screen and then the form. newNotification fills the form's
 * header and text. One test flips the audience switch to chosen attendees or groups with none
 * picked and expects a warning. The other sends to everyone and waits for the message in another
 * user's inbox records.
 */
package com.solviria.eventsthatflow.ui.component.notification

import android.app.Activity
import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An admin's mass notification, from the inbox's options through the management screen's form. */
@RunWith(RobolectricTestRunner::class)
class MassNotificationTest {

    /**
     * Ends the program run after each test.
     */
    @After
    fun end() = ProgramRun.end()

    /** Clara, the event's admin, opens a new notification's form and fills its header and text. */
    private fun newNotification(): Activity {
        signIn("clara@example.com", "secret3")
        val main = section("HOME_IPHONE")
        awaitSeen(main, "Product Summit")
        main.openNotification()
        // Waits for the options item to exist in the inbox before clicking it.
        ProgramRun.await { main.findViewById<View>(R.id.options_menu_item) }.performClick()
        // next() takes the screen the click started; each confirmation opens the following screen.
        val manage = ProgramRun.next().get()
        ok(manage)
        val form = ProgramRun.next().get()
        awaitSeen(form, form.getString(R.string.send_to_all_notification_message))
        // The index picks the input field by position: 0 is the header and 1 is the text.
        type(form, "Lunch is served", 0)
        type(form, "Come to the foyer.", 1)
        return form
    }

    @Test
    fun formRefusesANotificationWithNoAttendeesOrGroups() {
        val form = newNotification()
        // to chosen attendees or groups, with none chosen: refused
        form.findViewById<View>(R.id.switch_createNotification_sendTo_switch).findViewById<View>(R.id.track).performClick()
        // Lets the switch change settle before the form is confirmed.
        ProgramRun.idle()
        ok(form)
        awaitSeen(form, form.getString(R.string.warning_notification_select))
    }

    @Test
    fun notificationSentToEveryoneReachesTheAttendeesInboxes() {
        val form = newNotification()
        // With the switch left as it is, the form sends to everyone; the test waits for an Inbox
        // record for user 1001 with this subject.
        ok(form)
        ProgramRun.await { records("Inbox").find { it["UserID"].asLong == 1001L && it["Subject"].asString == "Lunch is served" } }
    }
}
