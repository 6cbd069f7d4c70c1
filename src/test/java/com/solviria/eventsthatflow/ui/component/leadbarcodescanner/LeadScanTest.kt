/*
 * Opens the badge scanner directly after sign-in and drives it through scan, which hands a QR
 * result to handleResult and idles the main looper. Lead counts are read back from the backend's
 * "Leads" records, filtered by the capturing user 1002 and the scanned user. The first test checks
 * that one scan adds one lead. The second checks that a repeated scan adds none and that an
 * unknown code leaves the total unchanged.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner

import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An exhibitor scans attendees' badges: the camera is a device, so the scanned code is handed to
 * the scanner screen's own result handling, as the camera view does.
 */
@RunWith(RobolectricTestRunner::class)
class LeadScanTest {

    @After
    fun end() = ProgramRun.end()

    /**
     * Idling after handleResult lets the scanner's posted work run before the caller waits for a
     * message.
     */
    private fun scan(screen: LeadBarcodeScannerActivity, code: String) {
        screen.handleResult(Result(code, null, null, BarcodeFormat.QR_CODE))
        ProgramRun.idle()
    }

    /**
     * This counts matches rather than finding one, so a duplicate lead gives 2 and fails the
     * equality check.
     */
    private fun leadsOfBen(userId: Long) =
        records("Leads").count { it["CapturedByUserID"].asLong == 1002L && it["UserID"].asLong == userId }

    @Test
    fun scannedBadgeBecomesALead() {
        signIn("ben@example.com", "secret2")
        val screen = ProgramRun.open(LeadBarcodeScannerActivity::class.java).get()
        scan(screen, "A1003")
        awaitSeen(screen, "Clara")
        assertEquals(1, leadsOfBen(1003))
    }

    @Test
    fun secondScanOfABadgeAndAnUnknownBadgeAddNoLead() {
        signIn("ben@example.com", "secret2")
        val screen = ProgramRun.open(LeadBarcodeScannerActivity::class.java).get()
        scan(screen, "A1001")
        awaitSeen(screen, "Anna")
        scan(screen, "A1001")
        awaitSeen(screen, screen.getString(R.string.the_badge_is_already_scanned))
        assertEquals(1, leadsOfBen(1001))

        // The total is taken after the duplicate check, so only the unknown code's effect on the
        // record count is measured.
        val leads = records("Leads").size
        scan(screen, "NOBODY")
        awaitSeen(screen, screen.getString(R.string.verification_error))
        assertEquals(leads, records("Leads").size)
    }
}
