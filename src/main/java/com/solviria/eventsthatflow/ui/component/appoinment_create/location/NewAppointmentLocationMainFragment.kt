/*
 * Hosts a location-picking child fragment and handles the two reservation callbacks this fragment
 * implements. Reserving a new location opens the new-appointment screen for a result, and choosing
 * an existing reservation opens its details by id. The child, built with a people count of 0, goes
 * into main_content when the view is created. It is replaced with a new child whenever the
 * new-appointment screen returns RESULT_OK, so the page starts over after a successful booking.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.NewAppointmentActivity
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.component.appointmentdetail.AppointmentDetailsWrapActivity
import com.solviria.eventsthatflow.ui.main.MainNavigationFragment

class NewAppointmentLocationMainFragment : MainNavigationFragment(),
    ReserveLocationActionDelegate {

    companion object {
        /**
         * Only results that carry this code reach the reset in onActivityResult.
         */
        private const val REQUEST_CODE = 99

        fun newInstance() = NewAppointmentLocationMainFragment()
    }

    override fun getNavDrawerItem(): String {
        return "FAKE_BOOK_ROOM_VIEW_AVAILABILITY"
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_new_appointment_location, container, false)
    }


    override fun onReserveNewLocation(location: Location) {
        // Because the fragment's own startActivityForResult is called, the result comes back to
        // this fragment's onActivityResult and not only to the host activity.
        startActivityForResult(
                NewAppointmentActivity.getIntentWithLocation(requireActivity(), location),
                REQUEST_CODE
        )
    }

    override fun onExistReservationSelected(reservationId: Long) {
        AppointmentDetailsWrapActivity.start(requireActivity(), reservationId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetPage()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or a different request code leaves the current child and its state in
        // place.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK){
            resetPage()
        }
    }

    private fun resetPage(){
        // replace rather than add keeps a single child in the container across repeated resets,
        // and commit applies the change asynchronously.
        val newLocationFrg = NewAppointmentLocationFragment.getInstance(reservationPeopleCount = 0)
        childFragmentManager.beginTransaction().replace(
                R.id.main_content,
                newLocationFrg
        ).commit()
    }
}
