/*
 * Declares the screen contract for an appointment's detail view, on top of BaseView, as one-way
 * commands that all return Unit. Display setters take domain models such as
 * RoomReservationWithEditAllowed, AttendeeUser and RoomReservationNoteModel. The goTo methods
 * receive everything the next screen needs as arguments rather than reading shared state. Menus
 * are passed in as lists of Int-and-action pairs, so the implementer shows the entries and invokes
 * the chosen lambda. Several members are overloaded by argument type, which lets a caller pick
 * text or resource ids, or one of three location shapes.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.view

import android.content.Intent
import androidx.annotation.StringRes
import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.data.api.model.UserCalendarAvailabilityModel
import com.solviria.eventsthatflow.domain.model.AttendeeCheckInConfig
import com.solviria.eventsthatflow.domain.model.AttendeeUser
import com.solviria.eventsthatflow.domain.model.CheckInConfig
import com.solviria.eventsthatflow.domain.model.OnlineMeetingData
import com.solviria.eventsthatflow.domain.model.RealLocation
import com.solviria.eventsthatflow.domain.model.RoomReservationType
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.model.RoomWithReservation
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.appointment.AttendeeRequestInviteUserModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationNoteModel
import com.solviria.eventsthatflow.domain.model.customer.UserEngagementModel
import com.solviria.eventsthatflow.domain.model.type.RoomReservationParticipationStatus
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import org.joda.time.DateTime

interface AppointmentDetailView : BaseView {
    fun showInvalidReservationDataToLoadDialog()
    fun setAttendeesLabel(label: String)
    /**
     * Overload pair with the String form above. setHostLabel and setSpecialInstructionsLabel
     * follow the same text-or-resource split.
     */
    fun setAttendeesLabel(@StringRes label: Int)
    fun setHostLabel(@StringRes label: Int)
    fun setHostLabel(label: String)
    fun setNeedReloadActivityResult()
    fun setAppointmentListUpdateNeeded()
    fun setupRequestedInviteSection(requestInvites: List<AttendeeRequestInviteUserModel>)
    /**
     * Has the same eleven parameters as goToEditAppointmentPeopleActivity below. Only location,
     * customLocation, note, lastInvitationSentDate and onlineMeetingData are nullable, while
     * roomReservationUserId is a required Long.
     */
    fun goToEditAppointmentActivity(
            hostUser: SeminarUser,
            detail: Detail,
            location: Location?,
            customLocation: String?,
            roomsList: List<RoomWithReservation>,
            users: List<SeminarUser>,
            note: String?,
            roomReservationUserId: Long,
            type: RoomReservationType,
            lastInvitationSentDate: DateTime?,
            onlineMeetingData: OnlineMeetingData?
    )

    fun goToEditAppointmentPeopleActivity(
            hostUser: SeminarUser,
            detail: Detail,
            location: Location?,
            customLocation: String?,
            roomsList: List<RoomWithReservation>,
            users: List<SeminarUser>,
            note: String?,
            roomReservationUserId: Long,
            type: RoomReservationType,
            lastInvitationSentDate: DateTime?,
            onlineMeetingData: OnlineMeetingData?
    )

    fun sendEmail(addresses: List<String>, subject: String)
    fun copyAppointmentLinkToClipBoard(reservationUrl: String)
    fun showCancelReservationConfirmDialog(reservationData: RoomReservationWithEditAllowed)
    fun saveAppointmentToCalendar(intent: Intent)
    /**
     * Each entry pairs an Int with the lambda to run when that entry is chosen. The order of the
     * list is the only ordering information passed.
     */
    fun showReservationMenuDialog(menuItems: List<Pair<Int, () -> Unit>>)
    fun appointmentDeleteFailure()
    fun appointmentDeleteSuccess(roomReservation: RoomReservationWithEditAllowed)
    /**
     * Three setupLocation overloads cover free text, a single room and several rooms.
     * goneLocationSection is the separate call that takes no location at all.
     */
    fun setupLocation(customLocation: String)
    fun goneLocationSection()
    fun setupLocation(room: RoomWithReservation)
    fun setupLocation(roomsList: List<RoomWithReservation>)
    fun setupAppointmentStatus(reservation: RoomReservationWithEditAllowed)
    fun setRoomReservation(roomReservation: RoomReservationWithEditAllowed)
    fun setObjectiveTitle(name: String)
    fun openConversation(userFullName: String, chatKey: String)
    fun showSuccessRemovedUserFromAppointment(fullName: String?)
    fun showSuccessResendInvitationState(fullName: String)
    fun showSuccessUserCheckInScreen(fullName: String)
    fun showAttendeeSignIn(isCommon: Boolean)
    fun showAttendeeBadgeScan()
    fun showAttendeeResendInvite()
    fun goToSignInDisclaimerActivity(
            attendeeCheckInConfig: AttendeeCheckInConfig,
            attendeeUser: AttendeeUser,
            roomReservationUserId: Long
    )
    fun goToSignInSignatureActivity(attendeeUser: AttendeeUser, roomReservationUserId: Long)
    fun showAttendeeResendInviteDialog(
            attendeeUser: AttendeeUser,
            menuItemsList: List<Pair<Int, () -> Unit>>
    )

    /**
     * fullCount is passed apart from notes, so it need not match notes.size, and lastUpdate may be
     * null.
     */
    fun showReservationNotes(notes: List<RoomReservationNoteModel>, fullCount: Int, lastUpdate: DateTime?)
    /**
     * Unlike goToSignInSignatureActivity, the reservation-user id here is nullable, as it is in
     * openAttendeeCheckInMenuDialog.
     */
    fun changeCheckedInStatus(
            attendeeUser: AttendeeUser,
            roomReservationUserCheckInConfig: CheckInConfig,
            roomReservationUserId: Long?
    )

    fun hideReservationNotes()
    fun goToCustomerProfileActivity(customerId: Long)
    /**
     * standardCheckInOnly is a plain flag forwarded with the reservation id, and nothing else
     * about the scan mode is passed.
     */
    fun goToPersonCheckInScannerActivity(reservationId: Long, standardCheckInOnly: Boolean)
    fun showReservationMenuButton()
    fun setSpecialInstructionsLabel(label: String)
    fun setSpecialInstructionsLabel(label: Int)
    fun setOnlineMeetingData(data: OnlineMeetingData?)
    fun showAcceptConflictDialog(
            conflict: UserCalendarAvailabilityModel,
            reservation: RoomReservationWithEditAllowed
    )

    fun goToUserProfileActivity(userId: Long)
    fun updateAttendeeCheckInStatus(userId: Long, status: RoomReservationParticipationStatus)
    fun showShimmerLoading(show: Boolean)
    fun setRealLocation(realLocation: RealLocation)
    fun actOnCustomers(userId: Long, engagements: List<UserEngagementModel>)
    fun goToPersonDataScannerActivity()
    fun setupAppointmentStatusControls(currentStatusId: Long?)
    fun goToReservationActivityScreen(reservationId: Long)
    fun openAttendeeCheckInMenuDialog(
            isAdmin: Boolean,
            attendeeUser: AttendeeUser,
            checkInConfig: CheckInConfig?,
            roomReservationUserId: Long?
    )

    // Common Methods
    fun showProgress()

    fun hideProgress()

    /**
     * The default arguments live in this interface, and Kotlin forbids overriding functions from
     * redeclaring them. Callers that omit isNoInternet get false, and callers that omit
     * tryAgainAction get null.
     */
    fun showErrorAlert(message: Int, isNoInternet: Boolean = false, tryAgainAction: (() -> Unit)? = null)

    fun showErrorAlert(message: String)

    /**
     * isAlert defaults to true when omitted, and both ids are string resources.
     */
    fun showAlert(@StringRes titleRes: Int, @StringRes messageRes: Int, isAlert: Boolean = true)
}
