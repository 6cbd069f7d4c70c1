/*
 * Declares the screen contract that the new-appointment presenter drives: row refreshes,
 * navigation to the people, host, details, locations, online meeting and notes screens, dialogs,
 * and button, label and title setup. Presenter-side callbacks reach it through presenter.view with
 * safe calls, so nothing is shown while no view is attached. Reservation and update requests
 * report back through paired success and failure methods. The conflict dialog returns control
 * through two callbacks, one for a new date and one for ignoring the conflict.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.OnlineMeetingData
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.UserProfile
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationForRentModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationGroup
import com.solviria.eventsthatflow.domain.model.type.TeleconferenceTypes
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.AskCustomerConfig
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.ConflictUserModel
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.PersonWithAvailabilityData
import org.joda.time.DateTime

interface NewAppointmentView : BaseView {
    fun showProgress(isShow: Boolean)
    fun reservationSuccess(isSendInvitesEnable: Boolean)
    /**
     * message defaults to null, so a failure can be reported without any text.
     */
    fun reservationFailure(message: String? = null)
    fun updatePeopleRow(users: List<SeminarUser>)
    fun updateDetailsRow(detail: Detail)
    fun updateLocationRow(location: Location?)
    fun updateHostRow(hostSeminarUser: SeminarUser?)
    fun updateNoteRow(notes: String?)
    fun updateSendButtonState(isSendButtonActive: Boolean)
    fun updateSendInviteField(sendInvitesChecked: Boolean)
    fun updateDisableSendUpdates(disableSendUpdates: Boolean)
    /**
     * Both the date-change and retry failure callbacks call this, and neither passes a reason.
     */
    fun updateFailure()
    /**
     * id is the room reservation id, which the retry success callback forces to non-null.
     * isSendInvitesEnable is the negation of disableSendInvitations, so false there arrives here
     * as true.
     */
    fun updateSuccess(id: Long, isSendInvitesEnable: Boolean)
    fun showValidationAlert(message: String)
    fun updateAskCustomerConfig(askCustomerConfig: AskCustomerConfig)
    fun updateOnlineMeetingRow(onlineMeetingData: OnlineMeetingData?)
    fun updateLocationsListRow(locationsList: List<RoomReservationForRentModel>)
    /**
     * This overload takes free text and the next takes a PlaceAutocompleteModel, alongside the
     * Location? variant; the argument type selects the overload.
     */
    fun updateLocationRow(customLocation: String)
    fun updateLocationRow(location: PlaceAutocompleteModel)
    fun updateDisableSendInvites(disableSendInvitations: Boolean, enable: Boolean)
    /**
     * Unlike goToPeopleScreen, this accepts a null host and also carries the ids of the required
     * attendees.
     */
    fun goToEditPeopleScreen(
        users: List<SeminarUser>,
        location: Location?,
        detail: Detail?,
        hostUser: SeminarUser?,
        roomReservationUserId: Long?,
        screenTitle: String,
        requiredAttendeeIds: List<Long>
    )
    /**
     * Both goToPeopleScreen overloads differ only in the host type, SeminarUser or UserProfile,
     * and neither accepts a null host.
     */
    fun goToPeopleScreen(
        location: Location?,
        detail: Detail?,
        hostUser: SeminarUser,
        roomReservationUserId: Long?,
        screenTitle: String
    )
    fun goToPeopleScreen(
        location: Location?,
        detail: Detail?,
        hostUser: UserProfile,
        roomReservationUserId: Long?,
        screenTitle: String
    )
    fun goToSelectLocationsScreen(
        locationGroups: List<RoomReservationGroup>,
        isAskCustomer: Boolean,
        roomReservationUserId: Long?,
        reservationPeopleCount: Int,
        details: Detail?
    )
    fun goToPeopleViewAvailableScreen(
        detail: Detail?,
        location: Location?,
        usersForShowAvailabilities: List<PersonWithAvailabilityData>,
        roomReservationUserId: Long?
    )
    fun goToDetailsScreen(askCustomerConfig: AskCustomerConfig)
    fun goToEditDetailsScreen(
        detail: Detail,
        isLocationSelected: Boolean,
        askCustomerConfig: AskCustomerConfig
    )
    fun goToEditHostScreen(
        location: Location?,
        detail: Detail?,
        hostUser: SeminarUser?,
        roomReservationUserId: Long?,
        screenTitle: String
    )
    fun goToEditCustomLocation(customLocation: String)
    fun goToOnlineMeetingScreen(
        onlineMeetingData: OnlineMeetingData?,
        isAskCustomer: Boolean,
        defaultTeleconferenceTypes: TeleconferenceTypes?
    )
    fun goToEditNoteScreen(note: String?, screenTitle: String)
    /**
     * onConflictResolved has the (DateTime) -> Unit shape of UpdateCommonReservationOnDateChanged,
     * which stores the date before requesting an update. onConflictIgnored has the () -> Unit
     * shape of UpdateCommonReservationRetry and UpdateCommonReservationNoOp.
     */
    fun showConflictDialog(
        availableTimes: List<Long>,
        conflictUsersList: List<ConflictUserModel>,
        onConflictResolved: (DateTime) -> Unit,
        onConflictIgnored: () -> Unit
    )
    fun saveSuccess()
    /**
     * errorMessage may be null, so the view must handle a missing message.
     */
    fun saveFailure(errorMessage: String?)
    fun setHostLabel(label: String)
    fun setAttendeesLabel(label: String)
    fun setSpecialInstructionsLabel(label: String)
    fun goToNotesScreen(screenTitle: String)
    /**
     * Takes the same arguments as goToSelectLocationsScreen plus the current selection: room ids,
     * custom location text, the chosen place and the current Location.
     */
    fun goToSelectLocationsEditScreen(
        locationGroups: List<RoomReservationGroup>,
        details: Detail?,
        location: Location?,
        selectedRoomIds: List<Long>,
        customLocation: String?,
        realLocation: PlaceAutocompleteModel?,
        isAskCustomer: Boolean,
        roomReservationUserId: Long?,
        reservationPeopleCount: Int
    )
    fun showEmptyDetailsValidationAlert()
    fun okButtonEnable(isEnable: Boolean)
    fun sendButtonEnable(isEnable: Boolean)
    fun setupOkButton(textRes: Int)
    fun setupOkButtonVisibility(isVisible: Boolean)
    fun setupSendButtonVisibility(isVisible: Boolean)
    fun setupTitle(titleRes: Int)
}
