/*
 * Sends a mass notification linked to one session, driving the app through Robolectric. The admin
 * signs in, opens the send-to-all form from the home's notification and fills in its subject and
 * message. The admin then picks the link through two screens that each return a result: the link
 * category, then the session selector. A child hands its result to its parent only through back,
 * which needs the child to have finished first. The test then checks that the stored notification
 * carries the chosen session's link and that a matching inbox record appears.
 */
package com.solviria.eventsthatflow.ui.component.selectors.instence_selector

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import com.solviria.eventsthatflow.ui.component.deep_link.SelectDeepLinkActivity
import com.solviria.eventsthatflow.ui.component.selectors.instence_selector.schedule.ScheduleInstanceSelectorActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The sessions selector, as an admin links a mass notification to a session of the event (a tall screen: the form's rows all show). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ScheduleInstanceSelectorTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun sessionSelectedForTheNotificationsLinkIsSentWithIt() {
        signIn("clara@example.com", "secret3")
        val main = section("HOME_IPHONE")
        awaitSeen(main, "Product Summit")
        main.openNotification()
        // The options item opens a manage screen, and its OK starts the form, so the two next()
        // calls take them in that start order.
        ProgramRun.await { main.findViewById<View>(R.id.options_menu_item) }.performClick()
        val manage = ProgramRun.next().get()
        ok(manage)
        val form = ProgramRun.next().get()
        awaitSeen(form, form.getString(R.string.send_to_all_notification_message))
        // The indexes pick the form's text fields in order: 0 is the subject, which is what the
        // sent record is later found by, and 1 is the message.
        type(form, "Keynote moved", 0)
        type(form, "It starts half an hour later.", 1)

        // The empty link row is the entry to the deep-link screen. The category tap there then
        // starts the session selector.
        ProgramRun.await { form.findViewById<View>(R.id.textView_deepLinkItem_emptyLink) }.performClick()
        val link = opened(SelectDeepLinkActivity::class.java)
        awaitSeen(link, link.getString(R.string.deep_link_category_schedule))
        tap(link, link.getString(R.string.deep_link_category_schedule))
        val selector = opened(ScheduleInstanceSelectorActivity::class.java)
        awaitSeen(selector, "Designing APIs people like")
        // the search narrows the event's sessions to those named so
        selector.findViewById<EditText>(R.id.editView_selectorInstance_search).setText("keynote")
        // Each try idles the main looper for another 16 ms, so any delayed filtering can run. The
        // block yields the seen texts only once the keynote is listed and both other sessions are
        // gone, which makes await keep retrying until the filter has applied.
        ProgramRun.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            seen(selector).takeIf { s -> "Opening keynote" in s && s.none { it == "Designing APIs people like" || it == "Lunch" } }
        }
        tap(selector, "Opening keynote")
        ok(selector)
        // The order matters. The selector's result must reach the link screen first, which then
        // finishes and returns its own result to the form. Reversed, the form would receive the
        // link screen's result before that screen holds a session.
        back(link, selector)
        back(form, link)
        awaitSeen(form, "Opening keynote")

        ok(form)
        // The notification is looked up by the subject typed at index 0, so it waits until the
        // backend has stored this send.
        val sent = ProgramRun.await { records("MassNotifications").find { it["Subject"].asString == "Keynote moved" } }
        // 3001 is the keynote's EventID and 501 the event's SeminarID, as the session tests'
        // records show, so the link must end in event/3001/501. The message argument prints the
        // actual link when the check fails.
        assertTrue(sent["DeepLink"].asString, sent["DeepLink"].asString.endsWith("event/3001/501"))
        // The send counts only if an inbox record for user 1001 carries the same subject.
        ProgramRun.await { records("Inbox").find { it["UserID"].asLong == 1001L && it["Subject"].asString == "Keynote moved" } }
    }

    /** Hands [screen]'s result, once it has finished, back to [parent]. */
    private fun back(parent: Activity, screen: Activity) {
        // isFinishing turns true once the screen has called finish, and so after it has set its
        // result. takeIf makes the wait end only then.
        ProgramRun.await { screen.isFinishing.takeIf { it } }
        val result = shadowOf(screen)
        // The child's own intent, code and data are replayed into the parent's result handling, as
        // if the child had returned.
        shadowOf(parent).receiveResult(screen.intent, result.resultCode, result.resultIntent)
        ProgramRun.idle()
    }
}
