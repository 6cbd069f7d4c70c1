/*
 * Tests the settings & support section of the main screen once a user is signed in. It covers
 * log-out, calling support, opening the permissions screen, and choosing a language. Log-out is
 * checked through the activities started on the app context's instrumentation, read by reflection,
 * and through the cleared user ID. The language test saves ben's Language value before changing
 * it. end() writes that value back into the backend store so later tests start from it.
 */
package com.solviria.eventsthatflow.ui.component.settings

import android.Manifest
import android.app.Instrumentation
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.login.StartActivity
import com.solviria.eventsthatflow.utils.extention.getAppContext
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The settings & support section of the main screen: log-out, support, permissions, language. */
@RunWith(RobolectricTestRunner::class)
class SupportTest {

    /**
     * Stays null unless the language test ran; then it holds ben's Language value from before the
     * change.
     */
    private var language: com.google.gson.JsonElement? = null

    @After
    fun end() {
        // the language choice is the backend's: give ben his own back for the next tests
        language?.let { l -> synchronized(ProgramRun.backend.store()) { ProgramRun.backend.store().userByLogin("ben@example.com").add("Language", l) } }
        ProgramRun.end()
    }

    @Test
    fun logOutEndsAtTheStartScreenWithTheSessionCleared() {
        signIn("anna@example.com", "secret1")
        val main = section("SUPPORT_IPHONE")
        awaitSeen(main, "Log out")
        main.findViewById<View>(R.id.log_out).performClick()

        // the app starts it from getAppContext, the context of this test's App
        val base = ReflectionHelpers.getField<Any>((getAppContext as ContextWrapper).baseContext, "mMainThread")
        val instrumentation = shadowOf(ReflectionHelpers.callInstanceMethod<Instrumentation>(base, "getInstrumentation"))
        val started = ReflectionHelpers.getField<List<Intent>>(instrumentation, "startedActivities")
        // The wait lasts until an intent for StartActivity appears among those started through
        // that instrumentation.
        ProgramRun.await { started.lastOrNull { it.component?.className == StartActivity::class.java.name } }
        // -1 from getUserId means the stored session was cleared.
        ProgramRun.await { (AuthUtils.getUserId() == -1L).takeIf { it } }
    }

    @Test
    fun customerSupportDialsTheSupportNumberAndPermissionsOpenTheirScreen() {
        signIn("anna@example.com", "secret1")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val main = section("SUPPORT_IPHONE")
        awaitSeen(main, "Customer support")
        tap(main, "Customer support")
        awaitSeen(main, "+15555550100")
        val sheet = (main.supportFragmentManager.findFragmentByTag("make_call") as DialogFragment).dialog!!.window!!.decorView
        // Takes the first view showing the number, then walks up its parents to the first
        // clickable one, the row. If none is clickable, row ends as null and `!!` fails.
        var row: View? = ArrayList<View>().also { sheet.findViewsWithText(it, "+15555550100", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (row != null && !row.isClickable) row = row.parent as? View
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains the intents already recorded, so the check below sees only those started by the
        // tap.
        while (app.nextStartedActivity != null) Unit
        row!!.performClick()
        // the dialer is offered once, through the chooser
        val chooser = ProgramRun.await { generateSequence { app.nextStartedActivity }.toList().takeIf { it.isNotEmpty() } }.single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the dial intent in EXTRA_INTENT.
        val dial = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+15555550100", dial.dataString)

        tap(main, "Permissions")
        awaitSeen(main, "Manage what the app can access.")
    }

    @Test
    fun choosingALanguageIsSentToTheBackend() {
        signIn("ben@example.com", "secret2")
        language = ProgramRun.backend.store().userByLogin("ben@example.com")["Language"]
        val main = section("SUPPORT_IPHONE")
        // The row label starts with "Language (" followed by the current language, so the full
        // seen text is what gets tapped.
        val row = awaitSeen(main, "Language (").first { it.startsWith("Language (") }
        tap(main, row)
        awaitSeen(main, "Español")
        tap(main, "Español")
        main.onBackPressed()

        // Polls ben's Users record until Language.Code reads "es". A missing step anywhere in that
        // path gives null and keeps the wait going.
        ProgramRun.await { records("Users").first { it["Email"].asString == "ben@example.com" }["Language"]?.asJsonObject?.get("Code")?.asString?.takeIf { it == "es" } }
    }
}
