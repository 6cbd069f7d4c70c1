/*
 * Creates a lead by scanning a badge, then opens it from the leads section to work on its profile.
 * The note test taps the notes screen's add item and types in the activity that opens. It then
 * finishes that activity by hand and delivers its result to the main activity, and checks both the
 * shown text and the single "LeadNotes" record. The survey test picks a choice in the "Interested
 * in" list, confirms it and checks the stored answer array. Every step waits with awaitSeen or
 * await, because the screens load their data asynchronously.
 */
package com.solviria.eventsthatflow.ui.component.leadprofile

import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.type
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.LeadBarcodeScannerActivity
import com.solviria.eventsthatflow.ui.component.leads.LeadsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A lead's profile from the leads list, with a note written on it. */
@RunWith(RobolectricTestRunner::class)
class LeadProfileTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun noteWrittenOnALeadsProfileIsSavedAndShown() {
        signIn("ben@example.com", "secret2")
        val scanner = ProgramRun.open(LeadBarcodeScannerActivity::class.java).get()
        // The scan is what makes the lead exist for the leads section; awaitSeen confirms the
        // capture before the section opens.
        scanner.handleResult(Result("A1003", null, null, BarcodeFormat.QR_CODE))
        awaitSeen(scanner, "Clara")

        val main = section("LEAD_IPHONE")
        awaitSeen(main, "Clara Ruiz")
        tap(main, "Clara Ruiz")
        awaitSeen(main, "Interested in")
        tap(main, "Notes")
        awaitSeen(main, main.getString(R.string.lead_notes))
        // the leads list below has an add item of its own (the scanner): the notes screen's one is tapped
        ProgramRun.await { main.supportFragmentManager.fragments.filterIsInstance<LeadNotesFragment>().singleOrNull()?.view?.findViewById<View>(R.id.add_menu_item) }.performClick()
        val create = ProgramRun.next().get()
        type(create, "Wants a demo in May")
        ok(create)
        ProgramRun.await { true.takeIf { create.isFinishing } }
        // the note screen closes with Activity.onBackPressed, which on a device ends in the screen's
        // finish() (that copies its fragment's result); Robolectric's shadow only marks it finished
        create.finish()
        val result = shadowOf(create)
        shadowOf(main).receiveResult(create.intent, result.resultCode, result.resultIntent)
        awaitSeen(main, "Wants a demo in May")
        // singleOrNull stays null while there are no notes or more than one, so await waits for
        // exactly one stored note.
        val note = ProgramRun.await { records("LeadNotes").singleOrNull() }
        assertEquals("Wants a demo in May", note["AnswerValue"].asString)
    }

    @Test
    fun surveyChoiceOnALeadsProfileIsSaved() {
        signIn("ben@example.com", "secret2")
        val scanner = ProgramRun.open(LeadBarcodeScannerActivity::class.java).get()
        scanner.handleResult(Result("A1003", null, null, BarcodeFormat.QR_CODE))
        awaitSeen(scanner, "Clara")

        val main = section("LEAD_IPHONE")
        awaitSeen(main, "Clara Ruiz")
        tap(main, "Clara Ruiz")
        awaitSeen(main, "Interested in")
        tap(main, "Interested in")
        awaitSeen(main, "Pricing")
        tap(main, "Demo")
        ProgramRun.await { main.supportFragmentManager.fragments.filterIsInstance<LeadSurveyListFragment>().singleOrNull()?.view?.findViewById<View>(R.id.bt_ok_button) }.performClick()
        // ListAnswers maps a string key to an array of chosen ids; the safe-call chain gives null
        // until the answer under key 1901 is stored, so await keeps polling.
        val answers = ProgramRun.await { records("Leads").single()["ListAnswers"]?.asJsonObject?.get("1901") }
        // Only the tapped choice must be stored, as the single id 1911.
        assertEquals(listOf(1911L), answers.asJsonArray.map { it.asLong })
    }
}
