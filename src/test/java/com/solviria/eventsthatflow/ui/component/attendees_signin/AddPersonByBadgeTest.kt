/*
 * Grants the camera permission, opens an appointment's details through AppointmentDetailTest,
 * opens the details' menu and chooses its badge-scan item. The scanner activity receives a decoded
 * QR result through a direct call to handleResult, and its result is delivered to the main screen
 * by hand. That opens the new-appointment form holding the scanned person, and sending it must
 * leave the reservation with attendees 1002 and 1003. The menu is read from the first dialog
 * fragment in the child manager of the last detail fragment.
 */
package com.solviria.eventsthatflow.ui.component.attendees_signin

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.solviria.eventsthatflow.ProgramRun
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.NewAppointmentActivity
import com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentDetailFragment
import com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentDetailTest
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.awaitSeen
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.records
import com.solviria.eventsthatflow.ui.component.attendees.PeopleScreens.seen
import com.solviria.eventsthatflow.ui.component.conversation.ChatScreens.opened
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host adds a person to an appointment by scanning the badge (the camera is a device, so the
 * code goes to the scanner's own result handling): the edit form opens with the person, saving stores them.
 */
@RunWith(RobolectricTestRunner::class)
class AddPersonByBadgeTest {

    @After
    fun end() = ProgramRun.end()

    @Test
    fun theHostScansABadgeFromTheDetailsMenuAndSavesThePersonIntoTheAppointment() {
        // Granted on the application's shadow, so permission checks during the flow see CAMERA as
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (main, details) = AppointmentDetailTest.openAppointment("anna@example.com", "secret1")
        // Each try lays the screen out through seen and waits until the menu view is shown with at
        // least one child; its first child is clicked.
        ProgramRun.await { seen(main); details.findViewById<ViewGroup>(R.id.bt_menu_view)?.takeIf { it.isShown && it.childCount > 0 } }
            .getChildAt(0).performClick()
        // the item of the details' menu (the check-in's own scan button shows the same word)
        val menu = ProgramRun.await {
            // Needs a detail fragment to exist; firstOrNull yields null until the menu dialog and
            // its window exist, which keeps await waiting.
            main.supportFragmentManager.fragments.filterIsInstance<AppointmentDetailFragment>().last()
                .childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog?.window?.decorView
        }
        // The search stays inside the menu's window, so the check-in's scan button with the same
        // text is not matched; textView compares exact text and ignores visibility.
        var item: View? = ProgramRun.await { seen(main); textView(menu, main.getString(R.string.add_person_scan_badge)) }
        // Climbs to the nearest clickable ancestor of the label; if none is found, item ends null
        // and the !! throws.
        while (item != null && !item.isClickable) item = item.parent as? View
        item!!.performClick()
        ProgramRun.idle()

        // The cast fails if the started screen is not an AttendeeBadgeScannerActivity.
        val scanner = ProgramRun.next().get() as AttendeeBadgeScannerActivity
        // Only the decoded text and the QR format are given; raw bytes and result points are null.
        scanner.handleResult(Result("A1003", null, null, BarcodeFormat.QR_CODE))
        ProgramRun.idle()
        val result = shadowOf(scanner)
        // The scanner's own intent is passed as the request along with the result it set.
        shadowOf(main).receiveResult(scanner.intent, result.resultCode, result.resultIntent)

        // The form that handling the result opened is fetched through ChatScreens.opened and must
        // be a FragmentActivity.
        val form = opened(NewAppointmentActivity::class.java) as FragmentActivity
        awaitSeen(form, "Clara Ruiz")
        // The send button's background frame is what takes the click.
        form.findViewById<View>(R.id.frameLayout_newAppointment_sendButtonBg).performClick()
        // Polls until the reservation of user 4001 lists 1003; first needs such a reservation to
        // exist.
        val saved = ProgramRun.await {
            records("Reservations").first { it["RoomReservationUserID"].asLong == 4001L }
                .takeIf { r -> r["AttendeeUserIDs"].asJsonArray.any { it.asLong == 1003L } }
        }
        // Sorted so the order of stored ids doesn't matter; 1002 must remain, with 1003 added.
        assertEquals(listOf(1002L, 1003L), saved["AttendeeUserIDs"].asJsonArray.map { it.asLong }.sorted())
    }

    /**
     * Depth-first search that checks a view before its children and returns the first one whose
     * whole text equals text.
     */
    private fun textView(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }
}
