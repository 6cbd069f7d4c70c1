/*
 * Signs in, opens a main-screen section and waits for the popup window that Robolectric records as
 * the latest one. The popup's text is read with seen, then it is closed through its close button.
 * One test makes the server report a newer app version by editing the backend's private JSON store
 * through reflection before sign-in. The other calls NotificationInAppManager.displayNotification
 * directly. Each test ends only once the popup has stopped showing.
 */
package com.solviria.eventsthatflow.notification_in_app

import android.view.View
import com.google.gson.JsonObject
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.notification_in_app.model.InAppNotification
import backend.Store
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The in-app notification that the main screen shows while the app is in use. */
@RunWith(RobolectricTestRunner::class)
class InAppNotificationTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun anUpdateNoticeShowsOverTheMainScreenUntilTheUserClosesIt() {
        // the server knows of a newer version than this build's 2.5.000
        val db = Store::class.java.getDeclaredField("db").apply { isAccessible = true }.get(ProgramRun.backend.store()) as JsonObject
        db.getAsJsonObject("AppUpgrade").addProperty("Version", "2.6.000")
        signIn("anna@example.com", "secret1")
        section("HOME_IPHONE")

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // await retries until its lambda returns non-null, here until a popup exists and is
        // showing.
        val popup = ProgramRun.await { app.latestPopupWindow?.takeIf { it.isShowing } }
        val shown = seen(popup.contentView)
        // The collected text is the failure message, so a miss shows what was actually on screen.
        assertTrue(shown.toString(), shown.contains("A newer version of the app is available."))

        // The close button must dismiss the window. The await below only returns once isShowing is
        // false.
        popup.contentView.findViewById<View>(R.id.close_button_background).performClick()
        ProgramRun.await { popup.takeIf { !it.isShowing } }
    }

    @Test
    fun aNoticeOfAnotherTypeShowsItsTextAndClosesOnItsButton() {
        signIn("anna@example.com", "secret1")
        section("PEOPLE_IPHONE")
        // Shown while the people section is open, with a type other than the upgrade notice. The
        // assertion expects both the second and third arguments as visible text.
        NotificationInAppManager.displayNotification(InAppNotification("SessionStarting", "It starts at 9:00", "Keynote"))

        val app = shadowOf(RuntimeEnvironment.getApplication())
        val popup = ProgramRun.await { app.latestPopupWindow?.takeIf { it.isShowing } }
        val shown = seen(popup.contentView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Keynote", "It starts at 9:00")))

        popup.contentView.findViewById<View>(R.id.close_button_background).performClick()
        ProgramRun.await { popup.takeIf { !it.isShowing } }
    }
}
