/*
 * Checks the leads screens under Robolectric: scanning badge codes adds leads, the leads section
 * lists them, and both the refine screen and a rebuilt leads fragment must keep showing the right
 * ones. Each test signs in as ben, scans one or two codes on the barcode scanner, and waits for
 * the scanner to show the lead's first name. It then opens the "LEAD_IPHONE" section of the main
 * screen. The refine test passes the refine screen's result back to the main screen by hand
 * through its Robolectric shadow. ProgramRun.end() is called after every test.
 */
package com.solviria.eventsthatflow.ui.component.leads

import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.ok
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.LeadBarcodeScannerActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The leads list narrowed by the refine screen to the leads of one company. */
@RunWith(RobolectricTestRunner::class)
class LeadRefineTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun refineByCompanyKeepsThatCompanysLeads() {
        signIn("ben@example.com", "secret2")
        val scanner = ProgramRun.open(LeadBarcodeScannerActivity::class.java).get()
        // The code text goes straight to handleResult as a QR result. Two leads from different
        // companies are scanned so that refining by one company has a lead to drop.
        scanner.handleResult(Result("A1003", null, null, BarcodeFormat.QR_CODE))
        awaitSeen(scanner, "Clara")
        val second = ProgramRun.open(LeadBarcodeScannerActivity::class.java).get()
        second.handleResult(Result("A1001", null, null, BarcodeFormat.QR_CODE))
        awaitSeen(second, "Anna")

        val main = section("LEAD_IPHONE")
        awaitSeen(main, "Clara Ruiz")
        awaitSeen(main, "Anna Berg")
        // Clicking refine starts a new activity, and ProgramRun.next() then picks it up.
        main.findViewById<View>(R.id.tv_toolbar_refine).performClick()
        val refine = ProgramRun.next().get()
        awaitSeen(refine, "Fabrikam")
        tap(refine, "Fabrikam")
        ok(refine)
        // takeIf gives null while refine is not finishing, so the wait lasts until refine has
        // finished and set its result.
        ProgramRun.await { true.takeIf { refine.isFinishing } }
        val result = shadowOf(refine)
        // Refine's result code and data are delivered to the main screen as an activity result,
        // with refine's own intent standing for the request.
        shadowOf(main).receiveResult(refine.intent, result.resultCode, result.resultIntent)
        // The test waits for Anna to drop out first, because the filtered list loads after the
        // result. An assertion made straight away could still see both leads.
        ProgramRun.await { seen(main).takeIf { !it.contains("Anna Berg") } }
        ChatScreens.awaitSeen(main, "Clara Ruiz")
        assertFalse(seen(main).contains("Anna Berg"))
    }

    @Test
    fun leadsShowAgainWhenTheirScreenIsMadeFromItsSavedState() {
        signIn("ben@example.com", "secret2")
        val scanner = ProgramRun.open(LeadBarcodeScannerActivity::class.java).get()
        scanner.handleResult(Result("A1003", null, null, BarcodeFormat.QR_CODE))
        awaitSeen(scanner, "Clara")
        val main = section("LEAD_IPHONE")
        awaitSeen(main, "Clara Ruiz")

        // the leads screen made again from its saved state, as after the device turns
        val fm = main.supportFragmentManager
        val leads = fm.fragments.filterIsInstance<LeadsFragment>().single()
        // saveFragmentInstanceState captures the leads fragment's state, and a fresh LeadsFragment
        // takes it as its initial state. commitNow applies the replace at once, so the next wait
        // reads the new fragment's list.
        val again = LeadsFragment().apply { setInitialSavedState(fm.saveFragmentInstanceState(leads)) }
        fm.beginTransaction().replace(leads.id, again).commitNow()
        ChatScreens.awaitSeen(main, "Clara Ruiz")
    }
}
