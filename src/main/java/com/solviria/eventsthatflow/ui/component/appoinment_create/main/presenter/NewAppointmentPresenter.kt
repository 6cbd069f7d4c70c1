/*
 * Drives the create-and-edit appointment screen. It holds the form state in one AppointmentData,
 * pushes every change back to the NewAppointmentView row by row, and after each change asks
 * AppointmentValidator which buttons to enable. init chooses create, draft or common-edit mode and
 * binds the OK and Send buttons to the matching save, register or update flow. Seminar settings,
 * room groups and the current user arrive asynchronously through RxJava streams collected in
 * disposables. Before a common reservation is registered or updated, a calendar availability check
 * may open a conflict dialog. Bundle save and restore replays the stored fields through the same
 * update methods.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter

import android.os.Bundle
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase
import com.solviria.eventsthatflow.domain.interactor.GetUserCalendarAvailabilityUseCase
import com.solviria.eventsthatflow.domain.interactor.RegisterNewReservationUseCase
import com.solviria.eventsthatflow.domain.interactor.UpdateReservationUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.SaveDraftReservationUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.domain.model.CompanySettings
import com.solviria.eventsthatflow.domain.model.OnlineMeetingData
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.domain.model.RoomReservationType
import com.solviria.eventsthatflow.domain.model.RoomWithReservation
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.UserCalendarAvailability
import com.solviria.eventsthatflow.domain.model.UserCalendarAvailabilityItem
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationForRentModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationGroup
import com.solviria.eventsthatflow.domain.model.type.TeleconferenceTypes
import com.solviria.eventsthatflow.domain.repository.AppointmentRoomsReservationRepository
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.AppointmentData
import com.solviria.eventsthatflow.ui.component.appoinment_create.main.view.NewAppointmentView
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.AskCustomerConfig
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.ConflictUserModel
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Duration
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.PersonWithAvailabilityData
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.isSeminarVirtualMode
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.koin.core.inject

/**
 * Presenter for the appointment form. Views and dependencies are reached through BasePresenter and
 * Koin injection, and every view call is null-safe through view?, so updates made after the view
 * is gone are silently dropped.
 */
class NewAppointmentPresenter(
    view: NewAppointmentView
) : BasePresenter<NewAppointmentView>(view) {

    /**
     * Bundle keys used by saveInstanceState and restoreInstanceState. Each value is a fixed
     * package prefix joined with a suffix, and the same constant must be used on both sides for a
     * field to survive recreation.
     */
    companion object {
        private const val EXTRA_DETAILS =
            "com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter" +
                    "details_extra"
        private const val EXTRA_HOST_SEMINAR_USER =
            "com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter" +
                    "host_user_seminar_extra"
        private const val EXTRA_LOCATION =
            "com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter" +
                    "location_extra"
        private const val EXTRA_CUSTOM_LOCATION =
            "com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter" +
                    "custom_location_extra"
        private const val EXTRA_REAL_LOCATION =
            "com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter" +
                    "real_location_extra"
        private const val EXTRA_LOCATIONS_LIST =
            "com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter" +
                    "locations_list_extra"
        private const val EXTRA_NOTES =
            "com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter" +
                    "notes_extra"
        private const val EXTRA_USERS =
            "com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter" +
                    "users_extra"
        private const val EXTRA_DISABLE_INVITE =
            "com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter" +
                    "disable_invite_extra"
        private const val EXTRA_DISABLE_UPDATES =
            "com.solviria.eventsthatflow.ui.component.appoinment_create.main.presenter" +
                    "#extar disable updates"
    }

    // RES PROVIDER
    private val resProvider: ResProviderImpl by inject()

    // USE CASES
    private val currentUserProfileUseCase: GetCurrentUserProfileUseCase by inject()
    /**
     * Fetches per-user calendar availability for the appointment window.
     * checkUserCalendarAvailabilityConflict uses it to decide whether a conflict dialog is needed
     * before registering or updating.
     */
    private val userCalendarAvailabilityUseCase: GetUserCalendarAvailabilityUseCase by inject()
    private val seminarUseCase: GetCurrentSeminarUseCase by inject()

    // REPOSITORY
    private val roomsReservationRepository: AppointmentRoomsReservationRepository by inject()

    // RES APP EXECUTORS
    private val appExecutors: AppExecutors by inject()

    // REGISTER RESERVATION USE CASES
    private val registerNewReservationUseCase: RegisterNewReservationUseCase by inject()
    /**
     * Used only for COMMON reservations in edit mode, through callUpdateReservation.
     */
    private val updateReservationUseCase: UpdateReservationUseCase by inject()

    // SAVE DRAFT RESERVATION
    private val saveDraftReservationUseCase: SaveDraftReservationUseCase by inject()

    // SECTION TITLES
    private lateinit var hostSectionTitle: String
    private lateinit var attendeesSectionTitle: String
    /**
     * These three titles start as lower-cased string resources in the init block.
     * loadSeminarCompanySettings replaces them with the company labels, unchanged in case,
     * whenever the settings provide them.
     */
    private lateinit var specialInstructionSectionTitle: String

    // APPOINTMENT VALIDATOR
    private var appointmentDataValidator = AppointmentValidator(null)

    // APPOINTMENT DATA MAPPER
    private val appointmentDataMapper: AppointmentDataMapper = AppointmentDataMapper()

    // DATA
    internal val appointmentData = AppointmentData()
    /**
     * When true, the attendee list passed to init is kept, and getCurrentUser will not replace it
     * with just the current user.
     */
    private var isFromAttendance = false
    /**
     * Room groups offered on the location screens. The list stays empty until
     * loadSeminarCompanySettings completes, so opening a location screen before that passes an
     * empty list.
     */
    private var availableLocationsGroups: List<RoomReservationGroup> = listOf()
    /**
     * Stays null until the seminar settings load. The validator and the teleconference default
     * read it, so anything evaluated earlier sees no company settings.
     */
    private var companySettings: CompanySettings? = null
    /**
     * Replaced in init for each mode through updateAskCustomerConfig. Its isAskCustomerChecked
     * flag picks between the ask-customer and the common registration flows.
     */
    private var askCustomerConfig: AskCustomerConfig = AskCustomerConfig(true, true, false)

    // ACTIONS
    private var okButtonAction: (() -> Unit)? = null
    /**
     * Both actions stay null unless init assigns them. A null action makes the button click a
     * no-op, as for the OK button in COMMON edit mode or for reservation types that init leaves
     * unhandled.
     */
    private var sendButtonAction: (() -> Unit)? = null

    /**
     * Evaluated once when the presenter is built. It is passed to every mapper call that builds
     * request params and gates the default online-meeting location in create mode.
     */
    private val isSeminarVirtual = isSeminarVirtualMode()

    /**
     * Default section titles shown before or without company labels. They are also passed as
     * screen titles to the people, host and notes screens.
     */
    init {
        this.hostSectionTitle = resProvider.res.getString(R.string.host).toLowerCase()
        this.attendeesSectionTitle = resProvider.res.getString(R.string.people).toLowerCase()
        this.specialInstructionSectionTitle = resProvider.res
            .getString(R.string.personal_message)
            .toLowerCase()
    }

    // region LIFECYCLE SECTION
    fun init(roomReservationId: Long,
             hostUser: SeminarUser?,
             detail: Detail?,
             location: Location?,
             customLocation: String?,
             roomsList: List<RoomWithReservation>,
             users: List<SeminarUser>,
             note: String?,
             reservationType: RoomReservationType,
             lastInvitationSendDate: DateTime?,
             isSendInvitesChecked: Boolean = true,
             isSendUpdatesChecked: Boolean = true,
             isFromAttendance: Boolean = false,
             isQuickBookAppointment: Boolean = false,
             onlineMeetingData: OnlineMeetingData? = null) {

        // init must be called once after construction and before any click handler. A
        // roomReservationId of -1 means create mode; any other id edits an existing COMMON or
        // DRAFT reservation. Settings loading starts first, but it completes asynchronously, so
        // every synchronous step below runs against a null companySettings and a validator built
        // without settings.
        this.isFromAttendance = isFromAttendance
        loadSeminarCompanySettings(isCreateMode = roomReservationId == -1L)
        appointmentData.roomReservationType = reservationType

        when {
            // Create mode. There is no reservation id yet: OK saves a draft and Send registers a
            // new appointment.
            roomReservationId == -1L -> {

                appointmentData.roomReservationId = null

                view?.setupTitle(R.string.new_appointment)
                view?.setupOkButton(R.string.save)
                view?.setupOkButtonVisibility(true)
                view?.setupSendButtonVisibility(true)

                // Each action is stored as a lambda, so it reads the form state at click time
                // rather than at init time.
                this.okButtonAction = { saveDraftReservation() }
                this.sendButtonAction = { createNewAppointment() }

                // Applies the create-mode ask-customer configuration. This also resets the
                // invitation and update flags through updateAskCustomerConfig, before the checkbox
                // values are applied below.
                updateAskCustomerConfig(
                    AskCustomerConfig(
                        true,
                        true,
                        false
                    )
                )

                if (location != null) {
                    updateLocation(location)
                    updateDetails(location)
                    // Loading the current user is asynchronous. The host and, unless opened from
                    // attendance, the attendee list are filled when the profile arrives. For a
                    // quick-book appointment the callback then renames the detail that
                    // updateDetails(location) has just created.
                    getCurrentUser { user ->
                        when (isQuickBookAppointment) {
                            true -> updateDetailsName(user)
                            else -> Unit
                        }
                    }
                } else {
                    // Without a preselected location only the host and attendees come from the
                    // current user; the detail stays unset.
                    getCurrentUser()
                }

                // This runs before the asynchronous user lookup finishes. Because isFromAttendance
                // is true here, getCurrentUser will not overwrite these attendees later.
                if (isFromAttendance) {
                    updateUsers(users)
                }

                // This call comes after updateAskCustomerConfig, so the checkbox values passed in
                // win over whatever that call set, and both controls are sent to the view as
                // enabled.
                updateDisableSendInvitations(!isSendInvitesChecked)
                updateDisableSendUpdates(!isSendUpdatesChecked)

                view?.updateSendInviteField(isSendInvitesChecked)

            }
            else -> {
                // Edit mode. The id is kept so that the update and draft mappers target the
                // existing reservation.
                appointmentData.roomReservationId = roomReservationId

                // Only COMMON and DRAFT get titles and actions. Any other type leaves both button
                // actions null and keeps the default ask-customer configuration.
                when (reservationType) {
                    // An already committed reservation. It is edited through the update use case,
                    // the OK button is hidden, and ask-customer is switched off.
                    RoomReservationType.COMMON -> {
                        view?.setupTitle(R.string.edit_appointment)
                        view?.setupOkButton(R.string.confirm)
                        view?.setupOkButtonVisibility(false)
                        view?.setupSendButtonVisibility(true)

                        // Send first validates as a normal appointment, then runs the availability
                        // check, and then calls updateReservationUseCase.
                        this.sendButtonAction = { updateCommonReservation() }
                        updateAskCustomerConfig(
                            AskCustomerConfig(
                                false,
                                false,
                                false
                            )
                        )
                    }
                    // A saved draft behaves like create mode, but its third ask-customer flag is
                    // true only when an invitation was already sent for it.
                    RoomReservationType.DRAFT -> {
                        view?.setupTitle(R.string.new_appointment)
                        view?.setupOkButton(R.string.save)
                        view?.setupOkButtonVisibility(true)
                        view?.setupSendButtonVisibility(true)

                        updateAskCustomerConfig(
                            AskCustomerConfig(
                                true,
                                true,
                                lastInvitationSendDate != null
                            )
                        )

                        this.okButtonAction = { saveDraftReservation() }
                        this.sendButtonAction = { createNewAppointment() }
                    }
                    else -> Unit
                }

                // Re-applies the configuration now in effect. For types matched by neither branch
                // this pushes the default configuration to the view; for COMMON and DRAFT it
                // repeats the call made just above.
                updateAskCustomerConfig(askCustomerConfig)

                updateHost(hostUser)
                updateDetails(detail)

                // At most one location form is restored. A non-empty custom text wins over a room
                // Location, which wins over the raw rooms list; if all three are absent, the
                // location stays unset.
                when {
                    customLocation?.isNotEmpty() == true -> updateCustomLocation(customLocation)
                    location != null -> updateLocation(location)
                    // The rooms list is used only when it is non-empty, which keeps the first()
                    // call in createLocationFromRoomsList from failing.
                    roomsList.isNotEmpty() -> {
                        createLocationFromRoomsList(roomsList, lastInvitationSendDate, detail)
                    }
                }
                // Attendees are sorted by full name inside updateUsers, so their order can differ
                // from the order the caller passed.
                updateUsers(users)
                updateNote(note)
                // Re-sends the current invitation flag to the view. The control is editable only
                // when ask-customer is off, because ask-customer forces invitations on.
                updateDisableSendInvitations(
                    appointmentData.disableSendInvitations,
                    isEnable = !askCustomerConfig.isAskCustomerChecked
                )
                updateDisableSendUpdates(appointmentData.disableSendUpdates)
                // Online meeting data is stored as given, null included, which clears any earlier
                // value.
                updateOnlineMeetingData(onlineMeetingData)

                // Collects ids of required attendees, preferring userId and falling back to
                // customerId. A required user with neither id throws here.
                appointmentData.requiredAttendeeIds = users
                    .filter { it.isRequired }
                    .map { it.userId ?: it.customerId!! }
            }
        }
    }

    /**
     * Runs whatever action init bound for the current mode. A button without a bound action does
     * nothing.
     */
    fun onOkButtonClicked() {
        okButtonAction?.invoke()
    }

    fun onSendButtonClicked() {
        sendButtonAction?.invoke()
    }

    /**
     * Picks the registration flow from the ask-customer flag. The ask-customer flow saves a draft
     * with invitations, while the common flow checks calendar conflicts and then registers.
     * Nothing is sent when validation fails, and the validator's messages are shown instead.
     */
    private fun createNewAppointment() {
        when {
            askCustomerConfig.isAskCustomerChecked -> {
                if (isRegisterAskCustomerReservationDataValid()) {
                    registerAskCustomerReservation()
                }
            }
            else -> {
                if (isRegisterCommonReservationDataValid()) {
                    registerCommonReservation()
                }
            }
        }
    }

    /**
     * Builds a single location from the first room when no invitation was sent yet and
     * the detail has a start time, otherwise shows all rooms as a list of locations.
     */
    private fun createLocationFromRoomsList(roomsList: List<RoomWithReservation>,
                                            lastInvitationSendDate: DateTime?,
                                            detail: Detail?) {
        // Example: with no invitation sent yet and a detail at 14:00 lasting 60 minutes, a single
        // Location is built on the first room from 14:00 to 15:00. Otherwise every room is shown
        // as a list entry with no times.
        when {
            lastInvitationSendDate == null && detail?.time != null -> run {
                if (detail.time != null) {
                    // Callers pass only non-empty lists, so first() does not throw. The room must
                    // have a roomId, or the !! below throws.
                    val roomReservationForRentModel = roomsList.first()

                    // The reservation day is midnight of the detail's start, in the zone that the
                    // detail's DateTime carries.
                    val timestamp = detail.time!!.withTimeAtStartOfDay().millis
                    val reservationFrom = detail.time!!.millis
                    // The end time is the start time plus the detail duration in milliseconds.
                    val reservationTo = detail.time!!.millis + detail.duration
                        .durationInMilliseconds

                    // A missing room name becomes an empty string, missing seats become 0, and a
                    // missing AV flag becomes false.
                    val location = Location(
                        roomId = roomReservationForRentModel.roomId!!,
                        reservationDateTimestamp = timestamp,
                        reservationFromTimestamp = reservationFrom,
                        reservationToTimestamp = reservationTo,
                        roomName = roomReservationForRentModel.roomNameOnRental ?: "",
                        roomSeatsCount = roomReservationForRentModel.numberOfSeats ?: 0,
                        isAvAvailable = roomReservationForRentModel.avAvailable ?: false
                    )
                    updateLocation(location)
                }
            }
            else -> {
                // Each room is converted one by one with
                // roomWithReservationToRoomReservationForRentModel, keeping the input order.
                val locationsList = roomsList.asSequence()
                    .map { roomWithReservationToRoomReservationForRentModel(it) }
                    .toList()

                updateLocationList(locationsList)
            }
        }
    }

    /**
     * Loads the current form, configuration and settings into the validator, then runs the
     * ask-customer rule set. Every error resource id is resolved to text and joined with newlines
     * into one alert. Returns true only when the error list is empty.
     */
    private fun isRegisterAskCustomerReservationDataValid(): Boolean {
        appointmentDataValidator.applyForData(appointmentData, askCustomerConfig, companySettings)
        val errorsList = appointmentDataValidator.validateDataForAskCustomerAppointment()
        val isErrorsEmpty = errorsList.isEmpty()

        when (isErrorsEmpty) {
            false -> view?.showValidationAlert(
                message = errorsList.joinToString("\n") { comment -> resProvider.getString(comment) }
            )
            else -> Unit
        }

        return isErrorsEmpty
    }

    /**
     * Same steps as the ask-customer check, but with the normal-appointment rule set. It is used
     * both before registering a new common appointment and before updating an existing one.
     */
    private fun isRegisterCommonReservationDataValid(): Boolean {
        appointmentDataValidator.applyForData(appointmentData, askCustomerConfig, companySettings)
        val errorsList = appointmentDataValidator.validateDataForNormalAppointment()
        val isErrorsEmpty = errorsList.isEmpty()

        when (isErrorsEmpty) {
            false -> view?.showValidationAlert(
                message = errorsList.joinToString("\n") { comment -> resProvider.getString(comment) }
            )
            else -> Unit
        }

        return isErrorsEmpty
    }

    /**
     * Called after nearly every state change so that the button states follow the form. The
     * validator is always refreshed with the latest data before it classifies it.
     */
    private fun updateAvailableActions() {
        appointmentDataValidator.applyForData(appointmentData, askCustomerConfig, companySettings)

        // Any recognised reservation format enables both buttons.
        when (appointmentDataValidator.calculateAvailableReservationFormat()) {
            AppointmentValidator.AvailableReservationFormat.APPOINTMENT_COMMON,
            AppointmentValidator.AvailableReservationFormat.APPOINTMENT_DRAFT,
            AppointmentValidator.AvailableReservationFormat.APPOINTMENT_DRAFT_ASK_CUSTOMER -> {
                view?.okButtonEnable(true)
                view?.sendButtonEnable(true)
            }
            // When no format fits, only OK is disabled. Send stays enabled, so a tap on it reaches
            // the validation alert that explains what is missing.
            AppointmentValidator.AvailableReservationFormat.NONE -> {
                view?.okButtonEnable(false)
                view?.sendButtonEnable(true)
            }
        }
    }

    /**
     * The OK-button draft save. No invitations are sent, and the current ask-customer flag is
     * passed through. The outcome goes to the save callbacks with the error message, not to the
     * reservation callbacks.
     */
    private fun saveDraftReservation() {
        callSaveDraftReservation(
            sendInvites = false,
            isAskCustomerChecked = askCustomerConfig.isAskCustomerChecked,
            successAction = { view?.saveSuccess() },
            failureAction = { errorMessage -> view?.saveFailure(errorMessage) }
        )
    }

    /**
     * The ask-customer flow is also a draft save, but with invitations sent and ask-customer
     * forced on. Failure reports reservationFailure without the error message.
     */
    private fun registerAskCustomerReservation() {
        callSaveDraftReservation(
            sendInvites = true,
            isAskCustomerChecked = true,
            successAction = { view?.reservationSuccess(true) },
            failureAction = { view?.reservationFailure() }
        )
    }

    /**
     * The two conflict outcomes differ only in whether the detail start is first moved to the
     * start time picked in the conflict dialog. The success flag passed to the view tells whether
     * invitations were sent.
     */
    private fun registerCommonReservation() {
        checkUserCalendarAvailabilityConflict(
            onConflictResolved = { newStartDateTime ->
                updateDetailsStartDate(newStartDateTime)
                callRegisterReservation(
                    successAction = { view?.reservationSuccess(!appointmentData.disableSendInvitations) },
                    failureAction = { view?.reservationFailure() }
                )
            },
            onConflictIgnored = {
                callRegisterReservation(
                    successAction = { view?.reservationSuccess(!appointmentData.disableSendInvitations) },
                    failureAction = { view?.reservationFailure() }
                )
            },
            onCheckFailure = { view?.reservationFailure() }
        )
    }

    /**
     * Edit-mode send. Validation failure stops here after the alert. On success the availability
     * check runs and then callUpdateReservation, with a newly picked start time applied first if
     * one was chosen.
     */
    private fun updateCommonReservation() {
        when (isRegisterCommonReservationDataValid()) {
            true -> {
                // If the availability request fails, its error handler hides the progress and
                // nothing else happens: no update is sent and no failure is shown.
                checkUserCalendarAvailabilityConflict(
                    onConflictResolved = { newStartDateTime ->
                        updateDetailsStartDate(newStartDateTime)
                        callUpdateReservation()
                    },
                    onConflictIgnored = { callUpdateReservation() },
                    onCheckFailure = {}
                )
            }
            false -> {}
        }
    }

    // endregion

    // region SAVE RESTORE STATE SECTION
    fun saveInstanceState(outState: Bundle?) {
        // Nullable fields are written only when set, so restore can tell them apart from empty
        // values. The users and both send flags are always written. roomReservationId,
        // requiredAttendeeIds and onlineMeetingData are not written and keep whatever init set.
        outState?.let {
            appointmentData.hostSeminarUser?.let {
                outState.putParcelable(EXTRA_HOST_SEMINAR_USER, it)
            }
            appointmentData.detail?.let {
                outState.putSerializable(EXTRA_DETAILS, it)
            }
            appointmentData.location?.let {
                outState.putParcelable(EXTRA_LOCATION, it)
            }
            appointmentData.customLocation?.let {
                outState.putString(EXTRA_CUSTOM_LOCATION, it)
            }
            appointmentData.realLocation?.let {
                outState.putParcelable(EXTRA_REAL_LOCATION, it)
            }
            // An empty rooms list is skipped, so restore leaves the list alone instead of
            // replaying an empty one.
            if (appointmentData.locationsList.isNotEmpty()) {
                outState.putParcelableArrayList(
                    EXTRA_LOCATIONS_LIST,
                    ArrayList(appointmentData.locationsList)
                )
            }
            appointmentData.notes?.let {
                outState.putString(EXTRA_NOTES, it)
            }
            // The list is copied into an ArrayList because the Bundle API needs that concrete
            // type.
            outState.putParcelableArrayList(EXTRA_USERS, ArrayList(appointmentData.users))

            outState.putBoolean(EXTRA_DISABLE_INVITE, appointmentData.disableSendInvitations)
            outState.putBoolean(EXTRA_DISABLE_UPDATES, appointmentData.disableSendUpdates)
        }
    }

    fun restoreInstanceState(savedInstanceState: Bundle?) {
        // Fields are replayed through the update methods, so the view rows and button states are
        // refreshed as well. The order matters: details are restored before the location, because
        // updateDetails(Detail) may reset or rebuild the location, and restoring the location
        // afterwards lets the saved one win.
        savedInstanceState?.let {
            it.getParcelable<SeminarUser>(EXTRA_HOST_SEMINAR_USER)?.let { hostUser ->
                updateHost(hostUser)
            }
            // The detail was stored with putSerializable, so it comes back untyped and is cast
            // back to Detail.
            it.getSerializable(EXTRA_DETAILS)?.let { detail ->
                updateDetails(detail as Detail)
            }
            it.getParcelable<Location>(EXTRA_LOCATION)?.let { location ->
                updateLocation(location)
            }
            it.getString(EXTRA_CUSTOM_LOCATION)?.let { customLocation ->
                updateCustomLocation(customLocation)
            }
            it.getParcelable<PlaceAutocompleteModel>(EXTRA_REAL_LOCATION)?.let { realLocation ->
                updateRealLocation(realLocation)
            }
            it.getParcelableArrayList<RoomReservationForRentModel>(EXTRA_LOCATIONS_LIST)?.let { locations ->
                updateLocationList(locations)
            }
            it.getString(EXTRA_NOTES)?.let { notes ->
                updateNote(notes)
            }
            // A missing list restores as an empty attendee list, because updateUsers maps null to
            // an empty list.
            updateUsers(it.getParcelableArrayList<SeminarUser>(EXTRA_USERS))
            updateDisableSendInvitations(it.getBoolean(EXTRA_DISABLE_INVITE))
            updateDisableSendUpdates(it.getBoolean(EXTRA_DISABLE_UPDATES))
        }
    }
    // endregion

    // region NAVIGATION SECTION
    fun onDetailRowClick() {
        // The details screen gets the ask-customer configuration so that it can apply the same
        // mode to its own fields.
        view?.goToDetailsScreen(askCustomerConfig)
    }

    /**
     * The selection screen gets the room groups, the mode, the reservation id, the attendee count
     * and the current detail. The count and detail presumably let it filter rooms by capacity and
     * time.
     */
    fun onLocationRowClick() {
        view?.goToSelectLocationsScreen(availableLocationsGroups,
            askCustomerConfig.isAskCustomerChecked,
            appointmentData.roomReservationId,
            appointmentData.users.size,
            appointmentData.detail)
    }

    /**
     * Passes every current location form so the edit screen can preselect it. For the rooms list
     * only the room ids are sent.
     */
    fun onLocationEditClicked() {
        view?.goToSelectLocationsEditScreen(availableLocationsGroups,
            appointmentData.detail,
            appointmentData.location,
            appointmentData.locationsList.map { it.roomId },
            appointmentData.customLocation,
            appointmentData.realLocation,
            askCustomerConfig.isAskCustomerChecked,
            appointmentData.roomReservationId,
            appointmentData.users.size)
    }

    /**
     * An address pick clears the room, custom and rooms-list forms, so only realLocation stays
     * set.
     */
    fun onLocationSelectResult(location: PlaceAutocompleteModel) {
        appointmentData.location = null
        appointmentData.customLocation = null
        appointmentData.realLocation = location
        appointmentData.locationsList = listOf()
        updateRealLocation(location)
    }

    /**
     * Choosing a single room clears the other forms and then rewrites the detail from the room's
     * booking times, so the appointment time and duration follow the room.
     */
    fun onLocationSelectResult(location: Location, isCapacityShown: Boolean = false) {
        appointmentData.customLocation = null
        appointmentData.realLocation = null
        appointmentData.locationsList = listOf()
        // The capacity flag is written onto the caller's Location object itself before it is
        // stored.
        location.isCapacityShown = isCapacityShown
        updateLocation(location)
        updateDetails(location)
    }

    /**
     * A multi-room pick clears the single-room, custom and address forms. The detail is left
     * unchanged because the list carries no booking times.
     */
    fun onLocationSelectResult(roomsList: List<RoomReservationForRentModel>,
                               isCapacityShown: Boolean = false) {
        appointmentData.customLocation = null
        appointmentData.realLocation = null
        appointmentData.location = null

        // Each room model passed in is changed in place to carry the capacity flag.
        roomsList.forEach { roomReservationModel ->
            roomReservationModel.isCapacityShown = isCapacityShown
        }

        updateLocationList(roomsList)
    }

    /**
     * Free-text location. The room, address and rooms-list forms are cleared.
     */
    fun onLocationSelectResult(customLocation: String) {
        appointmentData.location = null
        appointmentData.realLocation = null
        appointmentData.locationsList = listOf()
        updateCustomLocation(customLocation)
    }

    /**
     * Nothing happens until a host is known, because the people screen needs a non-null host.
     */
    fun onPeopleRowClick() {
        appointmentData.hostSeminarUser?.let {
            view?.goToPeopleScreen(appointmentData.location,
                appointmentData.detail,
                it,
                appointmentData.roomReservationId,
                attendeesSectionTitle)
        }
    }

    fun onNotesRowClick() {
        view?.goToNotesScreen(specialInstructionSectionTitle)
    }

    /**
     * Unlike the people row, this opens even when no host is set yet, passing null.
     */
    fun onHostEditClick() {
        view?.goToEditHostScreen(appointmentData.location,
            appointmentData.detail,
            appointmentData.hostSeminarUser,
            appointmentData.roomReservationId,
            hostSectionTitle)
    }

    /**
     * Needs a detail to exist, or the !! throws. The Boolean tells the edit screen whether a room
     * Location is booked, which matters because changing the time or duration changes that
     * booking.
     */
    fun onDetailEdit() {
        view?.goToEditDetailsScreen(
            appointmentData.detail!!,
            appointmentData.location != null,
            askCustomerConfig
        )
    }

    /**
     * The required-attendee ids are passed along so the people screen can show and edit them. It
     * returns them through updateUsersRequirements.
     */
    fun onPeopleEdit() {

        view?.goToEditPeopleScreen(
            users = appointmentData.users,
            location = appointmentData.location,
            detail = appointmentData.detail,
            hostUser = appointmentData.hostSeminarUser,
            roomReservationUserId = appointmentData.roomReservationId,
            screenTitle = attendeesSectionTitle,
            requiredAttendeeIds = appointmentData.requiredAttendeeIds
        )
    }

    fun onNoteEditClick() {
        view?.goToEditNoteScreen(appointmentData.notes, specialInstructionSectionTitle)
    }

    /**
     * The list holds every attendee plus the host when the host is not already in it, built by
     * getUsersForShowAvailabilitiesList.
     */
    fun onPeopleViewAvailabilityClick() {
        view?.goToPeopleViewAvailableScreen(appointmentData.detail,
            appointmentData.location,
            getUsersForShowAvailabilitiesList(), appointmentData.roomReservationId)
    }

    /**
     * Shows availability for the host alone. The list is empty when there is no host id.
     */
    fun onHostViewAvailabilityClick() {
        view?.goToPeopleViewAvailableScreen(appointmentData.detail,
            appointmentData.location,
            getHostForShowAvailabilities(), appointmentData.roomReservationId)

    }

    /**
     * Only the stored flag changes here. The view already shows the new checkbox state, and the
     * button states are not recalculated.
     */
    fun onSendInviteUpdated(sendInvite: Boolean) {
        appointmentData.disableSendInvitations = !sendInvite
    }

    fun onSendUpdatesUpdated(isSendUpdates: Boolean) {
        appointmentData.disableSendUpdates = !isSendUpdates
    }

    /**
     * A new online meeting starts with no data. The company's default teleconference type is
     * passed, which is null until the seminar settings load.
     */
    fun onOnlineMeetingRowClick() {

        val teleconferenceTypes = companySettings?.defaultTeleconferenceType

        view?.goToOnlineMeetingScreen(
            null, askCustomerConfig.isAskCustomerChecked,
            teleconferenceTypes)
    }

    /**
     * Same screen as the row click, but it is seeded with the stored meeting data for editing.
     */
    fun onOnlineMeetingEditClick() {

        val teleconferenceTypes = companySettings?.defaultTeleconferenceType

        view?.goToOnlineMeetingScreen(appointmentData.onlineMeetingData,
            askCustomerConfig.isAskCustomerChecked,
            teleconferenceTypes)
    }

    // endregion

    // region UPDATING DATA
    fun updateDetails(newDetail: Detail?, isLocationResetNeeded: Boolean) {
        // The detail is replaced without the duration comparison used by the single-argument
        // overload. Callers must pass a non-null detail, or the !! on the next line throws.
        appointmentData.detail = newDetail
        view?.updateDetailsRow(appointmentData.detail!!)

        // The location is dropped only when the caller asks for it, for example when the new
        // detail no longer fits the booked room.
        if (isLocationResetNeeded) {
            resetLocation()
        }

        updateAvailableActions()
    }

    /**
     * A null detail is ignored. A longer duration drops the booked room. An equal or shorter one
     * keeps the room but moves its booking to the new start and length. Example: a 60-minute
     * booking changed to 30 minutes keeps the room; changing 30 to 60 clears it.
     */
    fun updateDetails(newDetail: Detail?) {
        when (newDetail) {
            null -> Unit
            else -> {
                val currentDetail = appointmentData.detail
                // The comparison uses whole minutes, and only when a detail already exists. The
                // first detail therefore never resets the location.
                when (currentDetail != null
                    && newDetail.duration.durationInMinutes > currentDetail.duration.durationInMinutes) {
                    true -> resetLocation()
                    false -> {
                        when (appointmentData.location) {
                            null -> Unit
                            else -> {
                                // The room is rebuilt with the same room, day stamp, name, seats
                                // and AV flag. Only the from and to times change;
                                // reservationDateTimestamp keeps its old value even if the new
                                // start is on another day.
                                appointmentData.location?.apply {
                                    // The end time adds duration.duration multiplied by 1000 to
                                    // the start millis, so a value of 1800 adds 1,800,000 ms. A
                                    // null start time becomes 0 before the duration is added.
                                    appointmentData.location = Location(
                                        roomId = roomId,
                                        reservationDateTimestamp = reservationDateTimestamp,
                                        reservationFromTimestamp = newDetail.time?.millis ?: 0L,
                                        reservationToTimestamp =
                                        (newDetail.time?.millis ?: 0L)
                                            + newDetail.duration.duration * 1000,
                                        roomName = this.roomName,
                                        roomSeatsCount = this.roomSeatsCount,
                                        isAvAvailable = this.isAvAvailable)

                                    view?.updateLocationRow(appointmentData.location)
                                }
                            }
                        }
                    }
                }

                // The detail is stored after the location handling, so the comparison above still
                // sees the previous duration.
                appointmentData.detail = newDetail
                view?.updateDetailsRow(appointmentData.detail!!)

                updateAvailableActions()
            }
        }
    }

    fun updateDetails(newLocation: Location?) {
        when (newLocation) {
            null -> Unit
            else -> {
                // Builds the detail from a room booking. The name, objectives and topics are kept
                // from the current detail, with empty defaults. The duration comes from the
                // Location, and the start is the booking start read as a UTC instant.
                appointmentData.detail = Detail(
                    appointmentData.detail?.name ?: "",
                    duration = Duration(newLocation.getDuration()),
                    time = DateTime(
                        newLocation.reservationFromTimestamp,
                        DateTimeZone.UTC
                    ),
                    objectives = appointmentData.detail?.objectives ?: arrayListOf(),
                    topics = appointmentData.detail?.topics ?: arrayListOf()
                )

                // Unlike the Detail overload, this never touches the location, because the detail
                // is derived from it.
                view?.updateDetailsRow(appointmentData.detail!!)

                updateAvailableActions()
            }
        }
    }

    /**
     * Renames the existing detail using a formatted string resource that contains the owner's full
     * name. Nothing happens while no detail exists.
     */
    private fun updateDetailsName(owner: SeminarUser) {
        appointmentData.detail?.let {
            it.name = resProvider.res
                .getString(R.string.quickbook_meeting, owner.fullName)

            view?.updateDetailsRow(it)
            updateAvailableActions()
        }
    }

    /**
     * Moves only the start time and keeps every other field. Needs a detail to exist. The location
     * and button states are not updated here; the register or update request sent right afterwards
     * reads the new time.
     */
    fun updateDetailsStartDate(newStartDateTime: DateTime) {
        appointmentData.detail!!.apply {
            appointmentData.detail = Detail(
                name = this.name,
                duration = this.duration,
                objectives = this.objectives,
                isSupportType = this.isSupportType,
                topics = this.topics,
                time = newStartDateTime
            )
        }
        view?.updateDetailsRow(appointmentData.detail!!)
    }

    /**
     * Null is accepted and clears the host, which the validator then sees as missing.
     */
    fun updateHost(newHostUser: SeminarUser?) {
        appointmentData.hostSeminarUser = newHostUser
        view?.updateHostRow(appointmentData.hostSeminarUser)
        updateAvailableActions()
    }

    /**
     * Stores a mutable copy sorted by full name, where nulls sort first. A null list becomes
     * empty.
     */
    fun updateUsers(newUsers: List<SeminarUser>?) {
        appointmentData.users = when {
            newUsers != null -> newUsers.sortedBy { it.fullName }.toMutableList()
            else -> ArrayList()
        }
        view?.updatePeopleRow(appointmentData.users)
        updateAvailableActions()
    }

    /**
     * Replaces the list without touching users or view rows. Ids are userId or customerId values,
     * as built in init.
     */
    fun updateUsersRequirements(list: List<Long>) {
        appointmentData.requiredAttendeeIds = list
    }

    /**
     * Null is ignored, so a note cannot be cleared through this method; only a non-null string,
     * even an empty one, replaces it.
     */
    fun updateNote(newNote: String?) {
        if (newNote != null) {
            appointmentData.notes = newNote
            view?.updateNoteRow(appointmentData.notes)
            updateAvailableActions()
        }
    }

    /**
     * Used when a detail change makes the booked room invalid. Only the single-room Location is
     * cleared, not the custom, address or rooms-list forms.
     */
    fun resetLocation() {
        appointmentData.location = null
        view?.updateLocationRow(appointmentData.location)
        updateAvailableActions()
    }

    /**
     * isEnable only controls whether the checkbox can be changed in the view. The stored flag is
     * always overwritten with isDisableSend.
     */
    fun updateDisableSendInvitations(
        isDisableSend: Boolean,
        isEnable: Boolean = true
    ) {
        appointmentData.disableSendInvitations = isDisableSend
        view?.updateDisableSendInvites(appointmentData.disableSendInvitations, isEnable)
        updateAvailableActions()
    }

    /**
     * Unlike invitations, the updates control has no enable argument.
     */
    fun updateDisableSendUpdates(isDisableSendUpdates: Boolean) {
        appointmentData.disableSendUpdates = isDisableSendUpdates
        view?.updateDisableSendUpdates(appointmentData.disableSendUpdates)
        updateAvailableActions()
    }

    /**
     * Stores the configuration and then brings the send flags in line with it.
     */
    fun updateAskCustomerConfig(askCustomerConfig: AskCustomerConfig) {
        this.askCustomerConfig = askCustomerConfig
        view?.updateAskCustomerConfig(askCustomerConfig)

        when (askCustomerConfig.isAskCustomerChecked) {
            // Ask-customer needs invitations and updates to go out, so both disable flags are
            // forced false and the invitation checkbox is locked.
            true -> {
                updateDisableSendInvitations(false, false)
                updateDisableSendUpdates(false)
            }
            // Without ask-customer the stored choices are kept and the invitation checkbox becomes
            // editable again.
            false -> {
                updateDisableSendInvitations(
                    appointmentData.disableSendInvitations,
                    true
                )
                updateDisableSendUpdates(appointmentData.disableSendUpdates)
            }
        }

        updateAvailableActions()
    }

    /**
     * Only the single-room field is replaced; the other location forms are left as they are, so
     * callers that switch forms clear them first.
     */
    fun updateLocation(newLocation: Location?) {
        appointmentData.location = newLocation
        view?.updateLocationRow(appointmentData.location)
        updateAvailableActions()
    }

    /**
     * Stores the multi-room selection and shows it as its own list row.
     */
    fun updateLocationList(newLocationsList: List<RoomReservationForRentModel>) {
        appointmentData.locationsList = newLocationsList
        view?.updateLocationsListRow(appointmentData.locationsList)
        updateAvailableActions()
    }

    /**
     * The view receives the raw text; appointmentData's other location fields are not cleared
     * here.
     */
    fun updateCustomLocation(customLocation: String) {
        appointmentData.customLocation = customLocation
        view?.updateLocationRow(customLocation)
        updateAvailableActions()
    }

    fun updateRealLocation(location: PlaceAutocompleteModel) {
        // Stores the place as appointmentData.realLocation, clears the custom location and redraws
        // the row.
        appointmentData.apply {
            realLocation = location
            customLocation = null
            view?.updateLocationRow(location)
            updateAvailableActions()
        }
    }

    /**
     * Also used from init, where a null value clears any earlier meeting data.
     */
    fun updateOnlineMeetingData(onlineMeetingData: OnlineMeetingData?) {
        appointmentData.onlineMeetingData = onlineMeetingData
        view?.updateOnlineMeetingRow(onlineMeetingData)
        updateAvailableActions()
    }

    /**
     * Copies the room fields one to one, except that roomImageUrl is filled from bookRoomImageUrl.
     * roomId must be non-null, or the !! throws.
     */
    private fun roomWithReservationToRoomReservationForRentModel(roomWithReservation: RoomWithReservation)
            : RoomReservationForRentModel =
        RoomReservationForRentModel(
            roomId = roomWithReservation.roomId!!,
            floor = roomWithReservation.floor,
            roomNameOnRental = roomWithReservation.roomNameOnRental,
            bookRoomImageUrl = roomWithReservation.bookRoomImageUrl,
            bookRoomImageTabletUrl = roomWithReservation.bookRoomImageTabletUrl,
            roomImageUrl = roomWithReservation.bookRoomImageUrl,
            roomReservationGroupId = roomWithReservation.roomReservationGroupId,
            numberOfSeats = roomWithReservation.numberOfSeats,
            avAvailable = roomWithReservation.avAvailable
        )

    /**
     * Loads the current seminar and the room reservation groups for SeminarUtils.seminarId
     * together. Labels, the validator and the location groups are set only when both have arrived.
     */
    private fun loadSeminarCompanySettings(isCreateMode: Boolean) {
        // Pairs the two results so that one subscriber gets both. zip waits for each source to
        // emit once per pair.
        val biFunction =
            BiFunction<Seminar, List<RoomReservationGroup>, Pair<Seminar, List<RoomReservationGroup>>> { seminar, groups ->
                Pair(seminar, groups)
            }
        // addSchedulers presumably moves the work off the main thread. The progress indicator is
        // shown on subscribe and hidden on both success and error.
        val disposable =
            Observable.zip(
                seminarUseCase.react(GetCurrentSeminarUseCase.Params()),
                roomsReservationRepository.getRoomReservationGroups(SeminarUtils.seminarId),
                biFunction
            )
                .addSchedulers(appExecutors)
                .doOnSubscribe { view?.showProgress(true) }
                .subscribe(
                    { data ->
                        companySettings = data.first.companySettings
                        // The validator is rebuilt with the loaded settings. Validation that runs
                        // earlier uses the settings-free validator created at field declaration.
                        appointmentDataValidator = AppointmentValidator(companySettings)

                        // Each label overrides the section title when the company sets one, so
                        // later navigation uses the same text; otherwise the default title is
                        // pushed to the view.
                        data.first.companySettings?.hostLabel?.let {
                            hostSectionTitle = it
                            view?.setHostLabel(it)
                        } ?: view?.setHostLabel(hostSectionTitle)

                        data.first.companySettings?.attendeesLabel?.let {
                            attendeesSectionTitle = it
                            view?.setAttendeesLabel(it)
                        } ?: view?.setAttendeesLabel(attendeesSectionTitle)

                        data.first.companySettings?.specialInstructionsLabel?.let {
                            specialInstructionSectionTitle = it
                            view?.setSpecialInstructionsLabel(it)
                        } ?: view?.setSpecialInstructionsLabel(specialInstructionSectionTitle)

                        // These are the groups that the location screens offer from now on.
                        availableLocationsGroups = data.second

                        // Only in create mode for a virtual seminar: a custom location text
                        // becomes the default. Because this runs after the data arrives, it comes
                        // after init's synchronous location setup.
                        if (isSeminarVirtual && isCreateMode) {
                            // For Zoom or WebEx the text is the type's itemName followed by "
                            // Meeting"; any other or missing type gets "Online Meeting".
                            when (companySettings?.defaultTeleconferenceType) {
                                TeleconferenceTypes.ZOOM ->
                                    updateCustomLocation(TeleconferenceTypes.ZOOM.itemName +
                                            " Meeting")
                                TeleconferenceTypes.WEB_EX ->
                                    updateCustomLocation(TeleconferenceTypes.WEB_EX.itemName +
                                            " Meeting")
                                else -> updateCustomLocation("Online Meeting")
                            }
                        }

                        // The progress is hidden only after all updates above have run.
                        view?.showProgress(false)
                    },
                    { throwable ->
                        view?.showProgress(false)
                        L.e(throwable)
                    }
                )
        // Adding the subscription to disposables lets BasePresenter dispose it along with the
        // rest.
        disposables += disposable
    }

    /**
     * Fetches the signed-in user's profile and maps it to a SeminarUser for the current seminar.
     * That user becomes the host, and unless opened from attendance also the only attendee. The
     * optional callback then runs with the same user.
     */
    private fun getCurrentUser(userCallback: ((SeminarUser) -> Unit)? = null) {
        // The seminar id is read once, before subscribing, and the mapper uses that value.
        val seminarId = SeminarUtils.seminarId
        val disposable =
            currentUserProfileUseCase.react(GetCurrentSessionUseCase.Params())
                .map { appointmentDataMapper.userProfileToSeminarUser(it, seminarId) }
                .doOnSubscribe { view?.showProgress(true) }
                .subscribeBy(
                    onError = {
                        L.e(it)
                        view?.showProgress(false)
                    },
                    onNext = {
                        view?.showProgress(false)
                        updateHost(it)

                        when (isFromAttendance) {
                            // Replaces any attendees with the current user alone, which sets the
                            // starting attendee list for a new appointment.
                            false -> {
                                updateUsers(listOf(it))
                            }
                            else -> Unit
                        }

                        userCallback?.invoke(it)
                    }
                )
        // Kept with the other subscriptions so it can be disposed together with them.
        disposables += disposable
    }

    /**
     * Sends the whole form, mapped to registration params, as a new reservation. The progress
     * covers the request, and the error message is handed to failureAction.
     */
    internal fun callRegisterReservation(successAction: (() -> Unit)? = null,
                                         failureAction: ((String?) -> Unit)? = null) {
        // The params are built at call time, so a start time moved through the conflict dialog
        // just before this call is included.
        val disposable = registerNewReservationUseCase
            .react(
                params = appointmentDataMapper.appointmentDataToRegisterNewReservationParams(
                    appointmentData,
                    isSeminarVirtual
                )
            )
            .doOnSubscribe { view?.showProgress(true) }
            .subscribeBy(
                onError = {
                    L.e(it)
                    view?.showProgress(false)
                    failureAction?.invoke(it.message)
                },
                onNext = {
                    view?.showProgress(false)
                    successAction?.invoke()
                }
            )
        // Kept in disposables like every other request.
        disposables += disposable
    }

    /**
     * Sends the form as an update to the existing reservation. The view is always told the result
     * directly through updateSuccess or updateFailure.
     */
    internal fun callUpdateReservation(successAction: (() -> Unit)? = null,
                                       failureAction: (() -> Unit)? = null) {
        // The mapper includes appointmentData.roomReservationId, which init set from the id being
        // edited.
        val disposable =
            updateReservationUseCase
                .react(
                    params = appointmentDataMapper.appointmentDataToUpdateReservationParams(
                        appointmentData,
                        isSeminarVirtual
                    )
                )
                .doOnSubscribe { view?.showProgress(true) }
                .subscribeBy(
                    onError = {
                        L.e(it)
                        view?.showProgress(false)
                        view?.updateFailure()
                    },
                    onNext = {
                        view?.showProgress(false)
                        when {
                            // A response without an id counts as a failure even though the request
                            // itself succeeded. The success flag tells the view whether
                            // invitations were sent.
                            it.id != null -> view?.updateSuccess(
                                it.id!!,
                                !appointmentData.disableSendInvitations
                            )
                            else -> view?.updateFailure()
                        }
                    }
                )
        disposables += disposable
    }

    /**
     * Shared by the OK-button draft save and the ask-customer registration. The two flags decide
     * whether invitations go out and whether the draft is marked ask-customer.
     */
    private fun callSaveDraftReservation(sendInvites: Boolean = false,
                                         isAskCustomerChecked: Boolean = false,
                                         successAction: (() -> Unit)? = null,
                                         failureAction: ((String?) -> Unit)? = null) {

        // Read at call time, so the draft is saved under whichever seminar is current when the
        // user taps.
        val seminarId = SeminarUtils.seminarId

        // The draft params are built from the whole form, including the reservation id when a
        // draft is being edited.
        val disposable = saveDraftReservationUseCase
            .react(
                params = appointmentDataMapper.appointmentDataToRoomReservationDraftEditModelArgs(
                    appointmentData = appointmentData,
                    seminarId = seminarId,
                    sendInvitations = sendInvites,
                    askCustomerChecked = isAskCustomerChecked,
                    isSeminarVirtual = isSeminarVirtual
                )
            )
            .doOnSubscribe { view?.showProgress(true) }
            .subscribeBy(
                onError = {
                    L.e(it)
                    view?.showProgress(false)
                    failureAction?.invoke(it.message)
                },
                onNext = {
                    view?.showProgress(false)
                    successAction?.invoke()
                }
            )
        // Added to disposables so BasePresenter can release it.
        disposables += disposable
    }
    // endregion

    //region CONFLICT DIALOG SCREEN
    private fun checkUserCalendarAvailabilityConflict(onConflictResolved: (DateTime) -> Unit,
                                                      onConflictIgnored: () -> Unit,
                                                      onCheckFailure: (() -> Unit)? = null) {
        // Asks for calendar availability of the appointment's participants in its time window.
        // With no conflicts the flow continues straight through onConflictIgnored. On conflicts
        // the view shows a dialog with alternative start times, and that dialog later calls one of
        // the two callbacks.
        val disposable = userCalendarAvailabilityUseCase
            .react(
                appointmentDataMapper.appointmentDataToCalendarAvailabilityParams(appointmentData)
            )
            .doOnSubscribe { view?.showProgress(true) }
            .subscribeBy(
                onError = {
                    L.e(it)
                    view?.showProgress(false)
                    onCheckFailure?.invoke()
                },
                onNext = {
                    when {
                        // The progress is hidden only on this branch. On the no-conflict branch it
                        // stays on, and the request that follows hides it.
                        it.conflictsAvailable -> {
                            // The proposed start times are taken from the start of each timeForAll
                            // entry and shown as choices in the dialog.
                            val startTimes = it.timeForAll
                                .map { timeForAllModel -> timeForAllModel.startDateTime.time }
                            val usersAvailability = createConflictUsersList(it)

                            view?.showProgress(false)
                            // The callbacks go to the view unchanged. Picking a time must call
                            // onConflictResolved with that DateTime; ignoring must call
                            // onConflictIgnored.
                            view?.showConflictDialog(startTimes,
                                usersAvailability,
                                onConflictResolved,
                                onConflictIgnored)
                        }
                        else -> onConflictIgnored.invoke()
                    }
                }
            )
        disposables += disposable
    }

    /**
     * Builds one dialog row per availability item that matches an attendee by userId or
     * customerId. Items with no matching attendee are dropped. The host is appended last when no
     * row already carries the host's id.
     */
    private fun createConflictUsersList(usersCalendarAvailability:
                                        UserCalendarAvailability): List<ConflictUserModel> {

        // For each item only the first matching attendee is used, so duplicate attendees give a
        // single row.
        val usersList =
            usersCalendarAvailability
                .items
                .asSequence()
                .map { userItem ->
                    appointmentData.users
                        .filter { user ->
                            user.userId == userItem.userID || user.customerId == userItem.userID
                        }
                        .asSequence()
                        .map { user -> ConflictUserModel.CREATOR.from(user, userItem) }
                        .firstOrNull()
                }
                .filterNotNull()
                .toMutableList()

        // The host is added from the availability items when no attendee matches it
        when (usersList.none { user -> user.userId == appointmentData.getHostUserId() }) {
            // The host row is added only when the response also has an item for the host's id.
            // Example: attendees A and B plus host H not among them give rows A, B, H if H has an
            // item.
            true ->
                usersCalendarAvailability.items
                    .firstOrNull { it.userID == appointmentData.getHostUserId() }
                    ?.let { usersList.add(getHostUserAsConflictUserModel(it)) }
            else -> Unit
        }

        // The result is ordered like the availability items, with the host at the end when added.
        return usersList
    }

    /**
     * Needs a non-null host user, or the !! throws. The caller only gets here after finding an
     * item with the host's id.
     */
    private fun getHostUserAsConflictUserModel(userCalendarAvailabilityItem:
                                               UserCalendarAvailabilityItem):
            ConflictUserModel =
            ConflictUserModel.CREATOR.from(appointmentData.hostSeminarUser!!,
                userCalendarAvailabilityItem)
//endregion CONFLICT DIALOG SCREEN

    //region AVAILABILITY LIST SCREEN
    private fun getHostForShowAvailabilities(): List<PersonWithAvailabilityData> =
        when (appointmentData.getHostUserId()) {
            // No host id gives an empty list. Otherwise a single entry is built, and it needs
            // hostSeminarUser and its fullName to be non-null.
            null -> listOf()
            else -> appointmentData.hostSeminarUser!!
                .run {
                    // The entry is marked as a customer when the host has a customerId.
                    listOf(
                        PersonWithAvailabilityData(
                            id = appointmentData.getHostUserId()!!,
                            fullname = fullName!!,
                            position = position,
                            company = company,
                            isCustomer = customerId != null
                        )
                    )
                }
        }

    /**
     * Builds the availability list from attendees that have a full name. Entries with a userId
     * come first as non-customers, followed by entries with a customerId as customers, and the
     * host is appended when missing.
     */
    private fun getUsersForShowAvailabilitiesList(): List<PersonWithAvailabilityData> {

        // A user with both ids appears twice: once by userId here and once by customerId below.
        val nonCustomerUsers: List<PersonWithAvailabilityData> = appointmentData.users
            .filter { it.userId != null && it.fullName != null }
            .map { user ->
                PersonWithAvailabilityData(
                    id = user.userId!!,
                    fullname = user.fullName!!,
                    position = user.position,
                    company = user.company,
                    isCustomer = false
                )
            }

        // Customer entries carry the customerId as their id and isCustomer true.
        val customerUsers: List<PersonWithAvailabilityData> = appointmentData.users
            .filter { it.customerId != null && it.fullName != null }
            .map { user ->
                PersonWithAvailabilityData(
                    id = user.customerId!!,
                    fullname = user.fullName!!,
                    position = user.position,
                    company = user.company,
                    isCustomer = true
                )
            }

        // Copied to a mutable list so the host can be appended.
        val availabilityDataList = (nonCustomerUsers + customerUsers).toMutableList()

        val hostUserId = appointmentData.getHostUserId()

        if (hostUserId != null) {
            // The host check compares ids only and ignores isCustomer. A customer whose id equals
            // the host's id therefore keeps the host out of the list.
            val areUsersListAlreadyContainsHost = availabilityDataList.any { item ->
                item.id == hostUserId
            }
            // Example: attendees A(userId 5) and B(customerId 9) with host id 7 give [A, B, host];
            // with host id 5 the list stays [A, B].
            if (areUsersListAlreadyContainsHost.not()) {
                availabilityDataList.add(
                    appointmentData.hostSeminarUser!!
                        .run {
                            PersonWithAvailabilityData(
                                id = hostUserId,
                                fullname = fullName!!,
                                position = position,
                                company = company,
                                isCustomer = customerId != null
                            )
                        }
                )
            }
        }

        return availabilityDataList
    }
    //endregion AVAILABILITY LIST SCREEN
}
