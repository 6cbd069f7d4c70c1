/*
 * Signs in a person who was not invited by scanning their badge. The host opens an appointment,
 * taps the scan-badge button, hands a decoded QR result to the scanner's nested common fragment
 * and delivers the scanner's result to the main screen by hand. The companion's agreeAndSign then
 * accepts the agreement and draws one stroke on the signature pad. The reservation must end with
 * 1003 marked Participated, holding a signature and listed among the attendees.
 */
package com.solviria.eventsthatflow.ui.component.attendees_signin

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentDetailTest
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.screen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.tap
import com.solviria.eventsthatflow.ui.scanner.ScannerFragment
import com.solviria.eventsthatflow.ui.scanner.scanner_regular.ScannerCommonFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host signs an attendee in by the badge: the scanned badge (the camera is a device, so the
 * code goes to the scanner's own result handling) brings the event's agreement, then the signature.
 */
@RunWith(RobolectricTestRunner::class)
class BadgeSignInTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun scannedBadgeOfSomeoneNotInvitedJoinsAndIsSignedIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Only the main screen of the returned pair is needed.
        val (main) = AppointmentDetailTest.openAppointment("anna@example.com", "secret1")
        awaitSeen(main, main.getString(R.string.add_person_scan_badge))
        // The tap reaches the screen's scan button: tap picks the first exact match and searches
        // the screen before any dialog.
        tap(main, main.getString(R.string.add_person_scan_badge))
        val scanner = ProgramRun.next().get() as FragmentActivity
        // The common fragment sits in the scanner fragment's child manager, so await waits for
        // both to be created.
        val camera = ProgramRun.await {
            scanner.supportFragmentManager.fragments.filterIsInstance<ScannerFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<ScannerCommonFragment>()?.firstOrNull()
        }
        // handleResult is called directly with a QR result whose text is A1003.
        camera.handleResult(Result("A1003", null, null, BarcodeFormat.QR_CODE))
        ProgramRun.idle()
        val result = shadowOf(scanner)
        shadowOf(main).receiveResult(scanner.intent, result.resultCode, result.resultIntent)

        agreeAndSign(main)
        // Polls until the Participation object maps the key "1003" to "Participated"; a missing
        // object or key yields null and keeps waiting.
        val signedIn = ProgramRun.await {
            records("Reservations").first { it["RoomReservationUserID"].asLong == 4001L }
                .takeIf { it.getAsJsonObject("Participation")?.get("1003")?.asString == "Participated" }
        }
        // Signatures is keyed by the user id as a string.
        assertTrue(signedIn.toString(), signedIn.getAsJsonObject("Signatures").has("1003"))
        assertTrue(signedIn.toString(), signedIn["AttendeeUserIDs"].asJsonArray.any { it.asLong == 1003L })
    }

    companion object {

        /** The attendee accepts the event's agreement shown on [main], then signs the pad and presses OK. */
        fun agreeAndSign(main: FragmentActivity) {
            // screen waits for the agreement fragment's view, and the text wait then makes sure
            // its content has loaded.
            val agreement = screen(main, SignInAgreementFragment::class.java)
            awaitSeen(main, "Attendance is subject to the event's terms and conditions.")
            // The sign button can be disabled; each try lays the screen out through seen, and the
            // click happens only once the button is enabled.
            ProgramRun.await { seen(main); agreement.findViewById<View>(R.id.button_sign_disclaimer).takeIf { it.isEnabled } }.performClick()
            val signature = screen(main, SignInSignatureFragment::class.java)
            // Lays the window out so the pad has a size before touches arrive.
            seen(main)
            val pad = signature.findViewById<View>(R.id.view_signature)
            // All events share downTime t, with event times 0, 20 and 40 ms later: down at
            // (20,20), a move to (120,60) and up at (200,30), which makes one stroke.
            val t = SystemClock.uptimeMillis()
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 120f, 60f, 0))
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 200f, 30f, 0))
            // OK is looked up inside the signature fragment's view rather than the whole activity,
            // so the click goes to that fragment's button.
            signature.findViewById<View>(R.id.bt_ok_button).performClick()
        }
    }
}
