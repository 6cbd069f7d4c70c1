package com.solviria.eventsthatflow.ui.component.leadbarcodescanner

import android.app.Activity
import android.view.View
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.section
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.signIn
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.component.leadbarcodescanner.pdf_417.LeadBarcodePdf417ScannerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home's action button: scanning a lead (the card opens the lead's profile; an event that
 * reads badges as PDF417 opens that scanner) and checking an attendee in to an appointment by the
 * badge. The camera is a device: the scanned code goes to the scanner screen's own result handling.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScanActionsTest {

    @After
    fun end() = ProgramRun.end()

    /** The event's settings, as its organizer sets them before the user comes. */
    private fun summit(change: JsonObject.() -> Unit) = synchronized(ProgramRun.backend.store()) {
        ProgramRun.backend.store().arr("Seminars").map { it.asJsonObject }.single { it["SeminarID"].asLong == 501L }.change()
    }

    /** Opens the home's action menu and taps [action]; gives the screen it opens. */
    private fun homeAction(action: Int): Activity {
        val main = section("HOME_IPHONE")
        awaitSeen(main, "Product Summit")
        ProgramRun.await { main.findViewById<View>(R.id.floating_action_button)?.takeIf { it.isShown } }.performClick()
        ProgramRun.idle()
        tap(main, main.getString(action))
        return ProgramRun.next().get()
    }

    @Test
    fun tappingTheScannedLeadsCardOpensTheLeadsProfile() {
        signIn("ben@example.com", "secret2")
        val scanner = homeAction(R.string.home_action_scan_lead) as LeadBarcodeScannerActivity
        scanner.handleResult(Result("A1003", null, null, BarcodeFormat.QR_CODE))
        awaitSeen(scanner, scanner.getString(R.string.new_lead))
        tap(scanner, "Clara Ruiz")
        // the scanner closes as the profile opens on the main screen
        ProgramRun.await { true.takeIf { scanner.isFinishing } }
        val main = ProgramRun.next().get()
        val profile = awaitSeen(main, "Interested in")
        assertTrue(profile.toString(), profile.contains("Clara Ruiz"))
    }

    @Test
    fun benIsCheckedInToAnnasAppointmentByHisBadge() {
        // the event checks appointments in by the badge alone (no disclaimer, no signature)
        summit { add("CheckInConfig", JsonObject().apply { addProperty("Standard", true); addProperty("BadgeScan", true) }) }
        signIn("anna@example.com", "secret1")
        val checkIn = homeAction(R.string.home_action_check_in) as LeadCheckInActivity
        checkIn.handleResult(Result("A1002", null, null, BarcodeFormat.QR_CODE))
        val card = awaitSeen(checkIn, "Meeting: Northwind x Contoso")
        assertTrue(card.toString(), card.containsAll(listOf("Ben Okafor", "Contoso")) && card.any { it.endsWith("Meeting Room 1") })

        tap(checkIn, checkIn.getString(R.string.appointment_detail_attendee_check_in_button_text))
        awaitSeen(checkIn, checkIn.getString(R.string.undo_check_in))
        val reservation = records("Reservations").single { it["RoomReservationUserID"].asLong == 4001L }
        assertEquals("Participated", reservation.getAsJsonObject("Participation")["1002"].asString)
    }

    @Test
    fun withTargetTagsOnAnAttendeeWhoIsNoTargetCustomerShowsNoTargetTag() {
        summit {
            add("CheckInConfig", JsonObject().apply { addProperty("Standard", true); addProperty("BadgeScan", true) })
            getAsJsonObject("CompanySettings").add("CompanyCustomerSettings", JsonObject().apply { addProperty("SupportTarget", true); addProperty("TargetLabel", "Target account") })
        }
        signIn("anna@example.com", "secret1")
        val checkIn = homeAction(R.string.home_action_check_in) as LeadCheckInActivity
        checkIn.handleResult(Result("A1002", null, null, BarcodeFormat.QR_CODE))
        val card = awaitSeen(checkIn, "Ben Okafor")
        assertTrue(card.toString(), card.none { it.equals("Target account", ignoreCase = true) })
    }

    @Test
    fun anEventReadingPdf417BadgesOpensThatScannerWhichClosesAsItsLicenceIsRefused() {
        summit { addProperty("CodeScanningFrontendLibrary", "pdf417|||badges|||Summit badges") }
        signIn("ben@example.com", "secret2")
        val scanner = homeAction(R.string.home_action_scan_lead)
        assertTrue(scanner.javaClass.name, scanner is LeadBarcodePdf417ScannerActivity && scanner.isFinishing)
        assertEquals(emptyList<Any>(), records("Leads"))
    }
}
