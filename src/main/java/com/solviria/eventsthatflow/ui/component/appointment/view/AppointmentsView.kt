/*
 * Screen contract for the appointments list, called by its presenter to drive loading states,
 * supply grouped reservation data, open edit flows, show alerts and menus, and report the outcome
 * of status changes and deletions. All three reservation-data entry points take the same shape, a
 * pair of maps from AppointmentArrange to lists of editable reservations, for full, updated and
 * filtered data.
 */
package com.solviria.eventsthatflow.ui.component.appointment.view

import android.content.Intent
import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.data.api.model.UserCalendarAvailabilityModel
import com.solviria.eventsthatflow.domain.model.CheckInConfig
import com.solviria.eventsthatflow.domain.model.OnlineMeetingData
import com.solviria.eventsthatflow.domain.model.RoomReservationType
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.model.RoomWithReservation
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.component.appointment.model.AppointmentArrange
import org.joda.time.DateTime

interface AppointmentsView : BaseView {

    fun showProgress()

    fun hideProgress()

    fun showLoad(isAdmin: Boolean)

    fun hideLoad()

    fun hideTabs()

    fun setIsAdmin(isAdmin: Boolean)

    fun setUpSeminarCheckInConfig(checkInConfig: CheckInConfig)

    /**
     * Takes the same pair-of-maps shape as setReservationData and setFilteredReservationData, so
     * the data passed to all three is built the same way.
     */
    fun applyUpdateReservationData(data: Pair<Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>, Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>>)

    fun setReservationData(pair: Pair<Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>, Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>>)

    fun setFilteredReservationData(pair: Pair<Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>, Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>>)

    fun showEmptyView()

    /**
     * Takes the same eleven arguments as openEditAppointmentPeopleActivity, so a caller can gather
     * the values once and pass them to either edit flow; the nullable ones may be passed as null
     * when a value is absent.
     */
    fun openEditAppointmentActivity(
        hostUser: SeminarUser,
        detail: Detail?,
        location: Location?,
        customLocation: String?,
        roomsList: List<RoomWithReservation>?,
        users: List<SeminarUser>,
        note: String?,
        roomReservationUserId: Long,
        type: RoomReservationType,
        lastInvitationSendDate: DateTime?,
        onlineMeetingData: OnlineMeetingData?
    )

    fun openEditAppointmentPeopleActivity(
        hostUser: SeminarUser,
        detail: Detail?,
        location: Location?,
        customLocation: String?,
        roomsList: List<RoomWithReservation>?,
        users: List<SeminarUser>,
        note: String?,
        roomReservationUserId: Long,
        type: RoomReservationType,
        lastInvitationSendDate: DateTime?,
        onlineMeetingData: OnlineMeetingData?
    )

    /**
     * isAlert defaults to true, so callers that pass only the two resource ids get the alert form.
     */
    fun showAlert(titleRes: Int, messageRes: Int, isAlert: Boolean = true)

    fun showErrorAlert(message: String)

    /**
     * Each Triple bundles two integers with the callback for that menu entry.
     */
    fun showCreateAppointmentOptionMenu(menuItems: List<Triple<Int, Int, () -> Unit>>)

    fun saveAppointmentToCalendar(intent: Intent)

    fun sendEmail(addresses: List<String>, subject: String)

    fun updateStatusSuccess(reservationId: Long, userStatus: Int)

    fun appointmentDeleteSuccess(roomReservation: RoomReservationWithEditAllowed)

    fun appointmentDeleteFailure()

    fun openAttendeeScannerActivityForResult()

    fun createNewAppointment()

    fun createNewAppointmentAskCustomer()

    fun showAcceptConflictDialog(
        conflict: UserCalendarAvailabilityModel,
        reservation: RoomReservationWithEditAllowed,
        userStatus: Int
    )
}
