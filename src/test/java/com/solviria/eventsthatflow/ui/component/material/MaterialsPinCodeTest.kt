/*
 * Taps a passcode-protected material and types a four-digit passcode, one digit per box. With the
 * right passcode, the passcode screen finishes with RESULT_OK, and once that result reaches the
 * main screen the PDF viewer opens. With a wrong one, the screen shows the invalid-code message,
 * stays open, and no PDF viewer is started.
 */
package com.solviria.eventsthatflow.ui.component.material

import android.app.Activity
import android.view.View
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import com.solviria.eventsthatflow.ui.component.material.pdf.PdfViewerActivity
import com.solviria.eventsthatflow.ui.main.MainDrawerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A material kept behind a passcode: it opens only after the right one is entered. */
@RunWith(RobolectricTestRunner::class)
class MaterialsPinCodeTest {

    @After
    fun end() = ProgramRun.end()

    /** Taps the passcode-protected material and enters [pin], one digit a box. */
    private fun enterPin(pin: String): Pair<MainDrawerActivity, Activity> {
        signIn("anna@example.com", "secret1")
        val main = section("MATERIALS_IPHONE")
        awaitSeen(main, "Speaker handbook")
        tap(main, "Speaker handbook")
        val passcode = opened(MaterialsPinCodeActivity::class.java)
        // The await yields null until the fourth box exists, so typing does not start before the
        // boxes are laid out.
        ProgramRun.await { passcode.findViewById<View>(R.id.et_pin_fourth) }
        // forEachIndexed gives each digit its box index, so 2468 puts 2 in box 0 and 8 in box 3.
        pin.forEachIndexed { box, digit -> type(passcode, digit.toString(), box) }
        return main to passcode
    }

    @Test
    fun rightPinOpensTheMaterial() {
        val (main, passcode) = enterPin("2468")
        ProgramRun.await { passcode.isFinishing.takeIf { it } }
        val result = shadowOf(passcode)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Robolectric does not route the result to the caller, so it is delivered to the main
        // screen by hand.
        shadowOf(main).receiveResult(passcode.intent, result.resultCode, result.resultIntent)
        opened(PdfViewerActivity::class.java)
    }

    @Test
    fun wrongPinIsRefused() {
        val (_, passcode) = enterPin("1357")
        awaitSeen(passcode, passcode.getString(R.string.materials_pin_code_invalid))
        assertFalse(passcode.isFinishing)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // generateSequence drains every started intent until null, and none of them may target the
        // PDF viewer.
        assertTrue(generateSequence { app.nextStartedActivity }.none { it.component?.className == PdfViewerActivity::class.java.name })
    }
}
