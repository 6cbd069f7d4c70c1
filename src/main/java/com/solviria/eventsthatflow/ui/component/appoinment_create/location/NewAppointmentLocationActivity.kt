/*
 * Hosts the location step of appointment creation. Callers build the launch intent with getIntent.
 * After the layout is set up, onPostCreate unpacks those extras and places a
 * NewAppointmentLocationFragment in the main content container. The fragment reports back through
 * the ReserveLocationActionDelegate callbacks. A newly chosen location ends the activity with
 * RESULT_OK and the location under RESULT_LOCATION, while picking an existing reservation opens
 * its details and leaves this screen open.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentDetailsWrapActivity
import com.solviria.eventsthatflow.ui.main.AdminActivity
import com.solviria.eventsthatflow.utils.extention.applyEdgeToEdge
import com.solviria.eventsthatflow.utils.extention.changeStatusBarIconToLight
import java.io.Serializable

class NewAppointmentLocationActivity :
    AdminActivity(),
    ReserveLocationActionDelegate {
    companion object {
        private const val EXTRA_DETAILS = "com.solviria.eventsthatflow.ui.component.appoinment_create.location#EXTRA_DETAILS"
        private const val EXTRA_RESERVATION_PEOPLE_COUNT = "com.solviria.eventsthatflow.ui.component.appoinment_create.location#EXTRA_RESERVATION_PEOPLE_COUNT"
        private const val EXTRA_LOCATION_FOR_EDIT = "com.solviria.eventsthatflow.ui.component.appoinment_create.location#EXTRA_LOCATION_FOR_EDIT"
        private const val EXTRA_ROOM_RESERVATION_USER_ID = "com.solviria.eventsthatflow.ui.component.appoinment_create.locationroom#EXTRA_ROOM_RESERVATION_USER_ID"
        private const val EXTRA_LOCATION_TYPE_ID = "com.solviria.eventsthatflow.ui.component.appoinment_create.location#EXTRA_LOCATION_TYPE_ID"
        const val RESULT_LOCATION = "com.solviria.eventsthatflow.ui.component.appoinment_create.location#location"

        const val REQUEST_CODE = 99

        fun getIntent(
            activity: Activity,
            detail: Detail?,
            reservationPeopleCount: Int,
            locationForEdit: Location?,
            roomReservationUserId: Long?,
            locationsTypeId: Long? = null
        ): Intent {
            val intent = Intent(activity, NewAppointmentLocationActivity::class.java)
            intent.putExtra(EXTRA_DETAILS, detail)
            intent.putExtra(EXTRA_RESERVATION_PEOPLE_COUNT, reservationPeopleCount)
            intent.putExtra(EXTRA_LOCATION_FOR_EDIT, locationForEdit)
            // The id is cast to Serializable? so that a null id can still be stored; onPostCreate
            // reads it back with getLongExtra, where a null value yields the -1 default and is
            // then turned into null.
            intent.putExtra(EXTRA_ROOM_RESERVATION_USER_ID, roomReservationUserId as Serializable?)
            // the type id is only stored when present, so readers fall back to -1
            if (locationsTypeId != null) {
                intent.putExtra(EXTRA_LOCATION_TYPE_ID, locationsTypeId)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_appointment_location)
        // Insets are applied to the same container that later receives the fragment, so the
        // fragment's content inherits the edge-to-edge padding.
        findViewById<View>(R.id.main_content).applyEdgeToEdge()
        changeStatusBarIconToLight()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Detail is read through the Serializable path and Location through the Parcelable path,
        // matching how getIntent stored them; a missing extra gives null for both and a people
        // count of 0.
        val detail = this.intent?.extras?.getSerializable(EXTRA_DETAILS) as Detail?
        val reservationPeopleCount = this.intent.getIntExtra(EXTRA_RESERVATION_PEOPLE_COUNT, 0)
        val locationForEdit: Location? = this.intent?.extras?.getParcelable(EXTRA_LOCATION_FOR_EDIT)
        // Any value equal to -1, whether stored or defaulted, is treated as absent, so an id of -1
        // can never reach the fragment as a real id.
        val roomReservationUserId =
            this.intent.getLongExtra(EXTRA_ROOM_RESERVATION_USER_ID, -1).takeIf { it != -1L }
        val locationsTypeId =
            this.intent.getLongExtra(EXTRA_LOCATION_TYPE_ID, -1).takeIf { it != -1L }

        // The fragment is rebuilt from the launch extras on every onPostCreate, including after
        // the activity is recreated, and replaces whatever fragment the container already held.
        supportFragmentManager.beginTransaction().replace(
            R.id.main_content,
            NewAppointmentLocationFragment.getInstance(
                details = detail,
                reservationPeopleCount = reservationPeopleCount,
                locationForEdit = locationForEdit,
                roomReservationUserId = roomReservationUserId,
                locationsTypeId = locationsTypeId,
                isBackButtonEnable = true
            ),
        ).commit()
    }

    override fun onReserveNewLocation(location: Location) {
        finishActivityWithResult(location)
    }

    override fun onExistReservationSelected(reservationId: Long) {
        // The activity does not finish here, so leaving the details screen returns the user to
        // this one.
        AppointmentDetailsWrapActivity.start(this, reservationId)
    }

    private fun finishActivityWithResult(location: Location) {
        val intent = Intent()
        intent.putExtra(RESULT_LOCATION, location)
        // The result is set before finish so the caller's result callback receives the location.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
