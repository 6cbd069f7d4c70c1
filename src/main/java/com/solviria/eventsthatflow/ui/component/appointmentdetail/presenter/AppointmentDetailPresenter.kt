/*
 * Drives an appointment (room reservation) detail screen: it loads one reservation, pushes its
 * data to an AppointmentDetailView, works out which actions the current user may take, and runs
 * the attendee actions the view asks for. initialize stores the id, the current-user flag and the
 * DetailConfig, loads the seminar's company labels, and only then loads the reservation. Each
 * successful load stores it in `reservation`, fills the view, checks the user's role, and fetches
 * notes and requested invites. Most public handlers read `reservation` and `isAdmin`, so they
 * expect a load to have finished. All Rx subscriptions go into the `disposables` inherited from
 * BasePresenter.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.core.content.ContextCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.request.DeleteReservationAttendeeArgs
import com.solviria.eventsthatflow.data.api.request.DeleteRoomReservationDraftArgs
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.AddAttendeeToSignInQueueUseCase
import com.solviria.eventsthatflow.domain.interactor.GetAttendeeCheckInConfigUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.GetCurrentUserProfileUseCase
import com.solviria.eventsthatflow.domain.interactor.GetDirectConversationUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadByBarcodeUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.AddReservationAttendeesUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.CheckInAttendeeInReservationUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.GetReservationModelUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.GetReservationNotesUseCase
import com.solviria.eventsthatflow.domain.interactor.session.GetCurrentSessionUseCase
import com.solviria.eventsthatflow.domain.model.AttendeeUser
import com.solviria.eventsthatflow.domain.model.CheckInConfig
import com.solviria.eventsthatflow.domain.model.DeleteReservationArgs
import com.solviria.eventsthatflow.domain.model.RoomReservationType
import com.solviria.eventsthatflow.domain.model.RoomReservationUpdateParticipationStatusArgs
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.customer.UserEngagementModel
import com.solviria.eventsthatflow.domain.model.type.RoomReservationAttendeeStatus
import com.solviria.eventsthatflow.domain.model.type.RoomReservationParticipationStatus
import com.solviria.eventsthatflow.domain.repository.ReservationRepository
import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import com.solviria.eventsthatflow.domain.repository.UpdateRoomReservationParticipationStatusRepository
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.domain.repository.UsersRepository
import com.solviria.eventsthatflow.retrofit.NoInternetConnectionException
import com.solviria.eventsthatflow.ui.component.appointment.createAppointmentOnlineMeetingData
import com.solviria.eventsthatflow.ui.component.appointment.createAppointmentDetails
import com.solviria.eventsthatflow.ui.component.appointment.createAppointmentHostUser
import com.solviria.eventsthatflow.ui.component.appointment.createAppointmentLocation
import com.solviria.eventsthatflow.ui.component.appointment.createAppointmentUsersList
import com.solviria.eventsthatflow.ui.component.appointment.createExportToCalendarIntent
import com.solviria.eventsthatflow.ui.component.appointment.isUserCreatorOrHost
import com.solviria.eventsthatflow.ui.component.appointment.isUserHaveAddPersonPermission
import com.solviria.eventsthatflow.ui.component.appointment.isUserHaveCancelAppointmentPermission
import com.solviria.eventsthatflow.ui.component.appointment.isUserInAttendee
import com.solviria.eventsthatflow.ui.component.appointmentdetail.model.DetailConfig
import com.solviria.eventsthatflow.ui.component.appointmentdetail.view.AppointmentDetailView
import com.solviria.eventsthatflow.user.isCurrentUserAdmin
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import java.util.TreeSet

import org.koin.core.inject

/**
 * Every Rx chain is added to the inherited `disposables`, and every view call goes through the
 * nullable `view`, so callbacks that arrive after the view is gone do nothing.
 */
class AppointmentDetailPresenter(view: AppointmentDetailView) : BasePresenter<AppointmentDetailView>(view) {

    /**
     * The dependencies below are resolved lazily through Koin's `inject` delegate, so each is
     * looked up on first use, not when the presenter is built.
     */
    private val seminarUseCase: GetCurrentSeminarUseCase by inject()
    private val getCurrentUser: GetCurrentUserProfileUseCase by inject()
    private val getReservationModelUseCase: GetReservationModelUseCase by inject()
    private val seminarLocationsRepository: SeminarLocationsRepository by inject()

    private val getAttendeeCheckInConfig: GetAttendeeCheckInConfigUseCase by inject()
    /**
     * Used only by setAttendeeParticipationStatus to send attendee check-in statuses.
     */
    private val repository: UpdateRoomReservationParticipationStatusRepository by inject()

    private val addAttendeeToSignInSyncQueue: AddAttendeeToSignInQueueUseCase by inject()
    /**
     * Used by onAddAttendeeByScannerResult; the barcode check-in path uses getUserByBarcodeUseCase
     * below.
     */
    private val getLeadByBarcodeUseCase: GetLeadByBarcodeUseCase by inject()
    private val seminarLocationRepository: SeminarLocationsRepository by inject()
    private val appExecutors: AppExecutors by inject()
    private val getReservationNotesUseCase: GetReservationNotesUseCase by inject()
    private val reservationDataRepository by inject<ReservationRepository>()
    private val seminarSeminarUserRepository: UserRepository by inject()

    private val getDirectConversationUseCase: GetDirectConversationUseCase by inject()
    private val usersRepository: UsersRepository by inject()
    /**
     * Needed only to get the system ClipboardManager in copyEmailsToClipBoard.
     */
    private val context: Context by inject()
    private val getUserByBarcodeUseCase: GetLeadByBarcodeUseCase by inject()
    private val addReservationAttendeesUseCase: AddReservationAttendeesUseCase by inject()
    private val checkInAttendeeInReservationUseCase: CheckInAttendeeInReservationUseCase by inject()

    /**
     * Holds one (customerId, engagements) pair per customer attendee. setupReservationToView
     * clears it, and loadCustomerProfile appends as each response arrives, so entries follow
     * response order, not attendee order.
     */
    val listCustomerIdEngagementsPair = mutableListOf<Pair<Long, List<UserEngagementModel>>>()
    /**
     * Set only by getSeminarUser from local data; stays null until that call emits.
     */
    var currentSeminarUser: SeminarUser? = null
    /**
     * The attendee entry whose userId matches the logged-in user, recomputed on every
     * setupReservationToView; null when the user is not an attendee.
     */
    var currentReservationUser: AttendeeUser? = null
    /**
     * Stays at the -1 sentinel until initialize accepts an id; the reload methods and scanner
     * screens reuse this stored value.
     */
    private var reservationId: Long = -1L
    private var reservationIsForCurrentUser: Boolean = false
    /**
     * True when the user is an admin or the reservation's creator or host. checkUserRole sets it
     * asynchronously, so the reservation menu offers only the reduced list until that check emits.
     */
    private var isAdmin: Boolean = false
    /**
     * Assigned only when initialize accepts the id; setupReservationToView and checkUserRole read
     * its feature switches.
     */
    private lateinit var detailConfig: DetailConfig

    /**
     * Assigned on every successful load. Reading it before the first load finishes throws
     * UninitializedPropertyAccessException, and the menu, cancel, check-in and badge handlers all
     * read it.
     */
    lateinit var reservation: RoomReservationWithEditAllowed

    /**
     * Rejects the sentinel id by showing the invalid-data dialog and loading nothing. Otherwise
     * the company labels load first, and the reservation load runs in their callback, so labels
     * are set before the reservation fills the view.
     */
    fun initialize(reservationId: Long, reservationIsForCurrentUser: Boolean, detailsConfig: DetailConfig) {
        if (reservationId == INVALID_RESERVATION_ID) {
            view?.showInvalidReservationDataToLoadDialog()
            return
        }
        this@AppointmentDetailPresenter.reservationId = reservationId
        this@AppointmentDetailPresenter.reservationIsForCurrentUser = reservationIsForCurrentUser
        this@AppointmentDetailPresenter.detailConfig = detailsConfig

        loadSeminarCompanySettings {
            loadReservationModel(
                reservationId = reservationId,
                reservationIsForCurrentUser = reservationIsForCurrentUser
            )
        }
    }

    fun onActivityButtonClicked() {
        view?.goToReservationActivityScreen(reservationId)
    }

    /**
     * Sends the accept or decline for an invite request as fire-and-forget. Both handlers ignore
     * the outcome, so the view is neither told nor refreshed. Callers refresh the section with
     * updateAttendeeRequestInvitesState.
     */
    fun requestInviteAction(
        roomReservationUserId: Long,
        userId: Long,
        status: String,
        reason: String = "",
        sendNotification: Boolean = false
    ) {
        disposables.add(
            reservationDataRepository.requestInviteAction(
                roomReservationUserId = roomReservationUserId,
                userId = userId,
                status = status,
                reason = reason,
                sendNotification = sendNotification
            ).addSchedulers(appExecutors)
                .subscribe({}, {})
        )
    }

    /**
     * Re-queries the requested-invite section for the stored reservation id.
     */
    fun updateAttendeeRequestInvitesState() {
        loadAttendeeRequestInvites(reservationId)
    }

    /**
     * Tries the remote source first; onErrorResumeNext switches to the local copy after any remote
     * error. The local Single is created when the chain is built but is subscribed only after the
     * remote one fails. The invalid-data dialog appears only when both fail.
     */
    private fun loadReservationModel(
        reservationId: Long,
        reservationIsForCurrentUser: Boolean
    ) {
        disposables.add(
            getReservationModelUseCase.getReservationModelRemote(reservationId, reservationIsForCurrentUser)
                .onErrorResumeNext(getReservationModelUseCase.getReservationModelLocal(reservationId, reservationIsForCurrentUser))
                .doOnSubscribe {
                    view?.showShimmerLoading(true)
                }
                .subscribe({
                    view?.showShimmerLoading(false)
                    // Must be stored before setupReservationToView, because
                    // getCurrentUserAsReservationAttendee inside it reads the field, not the
                    // parameter.
                    reservation = it
                    setupReservationToView(it)
                    checkUserRole(it)
                    loadReservationNotes(reservationId)
                    loadAttendeeRequestInvites(reservationId)
                }, {
                    L.e(it)
                    view?.showShimmerLoading(false)
                    view?.showInvalidReservationDataToLoadDialog()
                })
        )
    }

    /**
     * Used for reloads after edits and status changes. It has the same success steps as the
     * initial load but shows the progress indicator, not the shimmer, and has no local fallback,
     * so a failed reload shows the invalid-data dialog.
     */
    private fun loadReservationModelRemote(reservationId: Long, reservationIsForCurrentUser: Boolean) {
        disposables.add(getReservationModelUseCase.getReservationModelRemote(reservationId, reservationIsForCurrentUser)
                .doOnSubscribe { view?.showProgress() }
                .subscribe({
                    view?.hideProgress()
                    reservation = it
                    setupReservationToView(it)
                    checkUserRole(it)
                    loadReservationNotes(reservationId)
                    loadAttendeeRequestInvites(reservationId)
                }, {
                    L.e(it)
                    view?.hideProgress()
                    view?.showInvalidReservationDataToLoadDialog()
                })
        )
    }

    /**
     * The notes use case is consumed as a stream, so each emission replaces the notes preview, and
     * an empty list hides the section.
     */
    private fun loadReservationNotes(reservationId: Long) {
        disposables += getReservationNotesUseCase.react(GetReservationNotesUseCase.Params(reservationId)).subscribeBy(
            onError = { L.e(it) },
            onNext = { notesList ->
                if (notesList.isNotEmpty()) {
                    // The preview shows the first three notes in list order, while the total count
                    // covers all of them.
                    val previewSize = 3
                    // maxBy treats a null modification time as 0 and keeps the first of equal
                    // maxima. For times 100, null and 250 it picks the 250 note; if every time is
                    // null it picks the first note, and a null date is passed on.
                    val latestModified = notesList.maxBy { it.lastModifiedByDateTime?.millis ?: 0L }
                    view?.showReservationNotes(notesList.take(previewSize), notesList.size, latestModified?.lastModifiedByDateTime)
                } else {
                    view?.hideReservationNotes()
                }
            }
        )
    }

    /**
     * Passes the same id as both customerId and userId. Each customer whose request fails shows
     * its own alert, so two failures show two alerts.
     */
    private fun loadCustomerProfile(customerId: Long) {
        disposables.add(usersRepository.getCustomer(customerId = customerId, userId = customerId)
                .addSchedulers(appExecutors)
                .subscribe({
                    listCustomerIdEngagementsPair.add(Pair(customerId, it.engagements))
                    view?.actOnCustomers(customerId, it.engagements)
                }, { L.e(it)
                    view?.showAlert(R.string.error, R.string.try_again)
                })
        )
    }

    /**
     * Failures are only logged, and the request-invite section keeps whatever it showed before.
     */
    private fun loadAttendeeRequestInvites(reservationId: Long) {
        disposables.add(
            reservationDataRepository.getRequestInvites(reservationId)
                .subscribe({
                    view?.setupRequestedInviteSection(it)
                }, {
                    L.e(it)
                })
        )
    }

    private fun setupReservationToView(reservation: RoomReservationWithEditAllowed) {
        // Cleared before refetching so a reload does not keep pairs from the previous load next to
        // the new ones.
        listCustomerIdEngagementsPair.clear()
        reservation.roomReservationUser?.attendees?.forEach {
            // Only customer attendees with a userId trigger a profile request, one request per
            // attendee.
            if (it.isCustomer && it.userId != null) {
                loadCustomerProfile(it.userId!!)
            }
        }
        view?.setRoomReservation(reservation)
        // Online meeting data is hidden only when the user is none of these: an attendee, the
        // creator or host, or an admin.
        val shouldHideButtonsForCustomer = !reservation.isUserInAttendee() && !reservation.isUserCreatorOrHost() && !isCurrentUserAdmin()
        if (shouldHideButtonsForCustomer) {
            view?.setOnlineMeetingData(null)
        } else {
            view?.setOnlineMeetingData(reservation.createAppointmentOnlineMeetingData())
        }
        when {
            reservation.roomReservationUser?.realLocation != null -> view?.setRealLocation(reservation.roomReservationUser.realLocation)
            reservation.roomsList != null && reservation.roomsList.isNotEmpty() -> view?.setupLocation(reservation.roomsList)
            reservation.room != null -> view?.setupLocation(reservation.room)
            reservation.roomReservationUser?.customLocation != null -> view?.setupLocation(reservation.roomReservationUser.customLocation)
            else -> view?.goneLocationSection()
        }

        view?.setupAppointmentStatus(reservation)
        currentReservationUser = getCurrentUserAsReservationAttendee()
        // Null when the current user is not an attendee, and the status controls receive that
        // null.
        val status = currentReservationUser?.statusId
        if (detailConfig.isReservationStatusChangeButtonsEnable) {
            view?.setupAppointmentStatusControls(status)
        }
    }

    /**
     * Matches the id stored by AuthUtils against attendee userIds and returns the first match. It
     * returns null when the reservation user, the attendee list or a match is missing.
     */
    private fun getCurrentUserAsReservationAttendee(): AttendeeUser? {
        val userId = AuthUtils.getUserId()
        val roomReservationUser = reservation.roomReservationUser
        return roomReservationUser?.attendees?.firstOrNull { it.userId == userId }
    }

    /**
     * zipWith waits for both the seminar and the current-user streams; their values are ignored
     * and serve only as a trigger. The pair's first value is admin-or-creator-or-host, and its
     * second is admin alone.
     */
    private fun checkUserRole(reservation: RoomReservationWithEditAllowed) {
        disposables += seminarUseCase.react(GetCurrentSeminarUseCase.Params()).zipWith(
            getCurrentUser.react(GetCurrentSessionUseCase.Params()), { _, _ ->
                Pair(isCurrentUserAdmin() || reservation.isUserCreatorOrHost(), isCurrentUserAdmin())
            }).subscribe({
                isAdmin = it.first
                if (isAdmin) {
                    if (detailConfig.isAttendeeCheckInEnable) {
                        // The sign-in entry gets the admin-only flag, while the badge scan below
                        // gets the admin-or-creator flag.
                        checkAttendeeCheckInAvailability(reservation, it.second)
                    }
                    if (detailConfig.isAttendeeResendInviteEnable) {
                        checkAttendeeResendInviteAvailability(reservation)
                    }
                    if (detailConfig.isBadgeScannerForCheckInEnable) {
                        checkAttendeeBadgeScanAvailability(reservation, it.first)
                    }
                }
            },
                {
                },
                {
                    // The menu button appears when the zipped stream completes, whatever the role;
                    // an error skips it.
                    view?.showReservationMenuButton()
                }
            )
    }

    /**
     * Reads the logged-in attendee from local data only and maps it with GetSeminarUserMapper. An
     * error leaves currentSeminarUser unchanged.
     */
    fun getSeminarUser() {
        disposables += seminarSeminarUserRepository.getAttendee(AuthUtils.getUserId(), SeminarUtils.getSeminarId(), RepositoryStrategy.justLocal)
            .map(GetSeminarUserMapper)
            .subscribe({
                currentSeminarUser = it
            }, {
            })
    }

    private fun checkAttendeeCheckInAvailability(reservation: RoomReservationWithEditAllowed, isAdmin: Boolean) {
        // isCommon is true only for COMMON reservations.
        view?.showAttendeeSignIn(isCommon = reservation.type == RoomReservationType.COMMON)
    }

    private fun checkAttendeeResendInviteAvailability(reservation: RoomReservationWithEditAllowed) {
        view?.showAttendeeResendInvite()
    }

    private fun checkAttendeeBadgeScanAvailability(reservation: RoomReservationWithEditAllowed, isAdminOrCreator: Boolean) {
        if (isAdminOrCreator) {
            // Falls back to the CREATOR default config when the reservation has none; the badge
            // scan entry appears only if the chosen config enables badge scanning.
            val config = reservation.roomReservationUser?.checkInConfig ?: CheckInConfig.CREATOR.getDefault()
            if (config.isBadgeScan) {
                view?.showAttendeeBadgeScan()
            }
        }
    }

    /**
     * Reloads from the server and marks the screen result so the calling screen reloads too.
     */
    fun onReservationEditedResult() {
        loadReservationModelRemote(reservationId, reservationIsForCurrentUser)
        view?.setNeedReloadActivityResult()
    }

    /**
     * Marks the attendee PARTICIPATED in the view only, without refetching. If the attendee is not
     * in the loaded list, the success screen gets an empty name.
     */
    fun onAttendeeCheckInResult(signedUserId: Long) {
        view?.updateAttendeeCheckInStatus(signedUserId, RoomReservationParticipationStatus.PARTICIPATED)
        view?.setAppointmentListUpdateNeeded()
        val fullName = reservation.roomReservationUser?.attendees?.firstOrNull { it.userId == signedUserId }?.fullName.orEmpty()
        view?.showSuccessUserCheckInScreen(fullName)
    }

    /**
     * A null or blank scan shows the invalid-badge alert. Otherwise the lead is looked up by
     * barcode, mapped to a SeminarUser, and passed to the edit screen. A lookup error is only
     * logged after the progress indicator is hidden.
     */
    fun onAddAttendeeByScannerResult(scannerResultText: String?) {
        if (scannerResultText.isNullOrBlank()) {
            view?.showErrorAlert(R.string.invalid_badge_id)
        } else {
            disposables.add(
                getLeadByBarcodeUseCase.react(
                    params = GetLeadByBarcodeUseCase.Params(scannerResultText, true)
                )
                    .doOnSubscribe { view?.showProgress() }
                    .map { it.lead }
                    .map(LeadToSeminarUserMapper)
                    .subscribe(
                        {
                            view?.hideProgress()
                            openAppointmentEditActivityWithPerson(it, reservation)
                        },
                        {
                            view?.hideProgress()
                            L.e(it)
                        }
                    )
            )
        }
    }

    /**
     * A blank scan is rejected before any lookup; otherwise the scanned person is found, added if
     * needed, and checked in.
     */
    fun onAttendeeCheckInScanResult(data: String) {
        if (data.isBlank()) {
            view?.showErrorAlert(R.string.invalid_badge_id)
        } else {
            loadUserByBarcodeAndCheckIn(data)
        }
    }

    fun onAttendeeItemClicked(attendeeId: Long, isCustomer: Boolean) {

        if (isCustomer) {
            view?.goToCustomerProfileActivity(attendeeId)
        } else {
            view?.goToUserProfileActivity(attendeeId)
        }

    }

    /**
     * onNext writes the admin flag into a captured local, and the dialog opens only on completion
     * with the last value. If nothing is emitted the flag stays false; if the stream errors, the
     * dialog never opens.
     */
    fun onAttendeeCheckInMenuButtonClicked(attendeeUser: AttendeeUser) {
        var isUserAdmin = false
        disposables += seminarUseCase.react(GetCurrentSeminarUseCase.Params())
            .map { isCurrentUserAdmin() }
            .subscribe(
                {
                    isUserAdmin = it
                },
                {
                },
                {
                    view?.openAttendeeCheckInMenuDialog(
                        isAdmin = isUserAdmin,
                        attendeeUser = attendeeUser,
                        checkInConfig = reservation.roomReservationUser?.checkInConfig,
                        roomReservationUserId = reservation.roomReservationUser?.id
                    )
                }
            )
    }

    /**
     * Builds (label resource, action) pairs for the menu dialog. Users who pass the
     * admin-or-creator check get the full list, and everyone else gets only export and copy-link.
     * The actions read the `reservation` property when tapped, so they act on the latest loaded
     * reservation.
     */
    fun onReservationMenuButtonClicked() {
        val list = mutableListOf<Pair<Int, () -> Unit>>()
        if (isAdmin) {
            if (isAdmin || reservation.isUserHaveAddPersonPermission(AuthUtils.getUserId())) {
                list.add(Pair(R.string.add_person_manually, { editAppointmentPeopleList(reservation) }))
            }
            if (isAdmin || reservation.isUserHaveCancelAppointmentPermission(AuthUtils.getUserId())) {
                list.add(Pair(R.string.edit_appointment, { editAppointment(reservation) }))
            }
            list.add(Pair(R.string.export_to_calendar, { exportAppointmentToCalendar(reservation) }))
            list.add(Pair(R.string.appointment_details_copy_appointment_link, { copyAppointmentLinkToClipBoard(reservation) }))
            list.add(Pair(R.string.appointment_details_email_all_attendees, { sendEmailToAllUsers(reservation) }))
            // Counts emails of attendees whose status equals ACCEPTED. For example, three accepted
            // attendees with one missing email count as 2; zero hides the confirmed-attendees
            // email item.
            val confirmedUsersCount = reservation.roomReservationUser?.attendees?.filter { it.statusId != null && it.statusId?.toInt() == RoomReservationAttendeeStatus.ACCEPTED.itemValue }?.mapNotNull { it.email }?.size ?: 0
            if (confirmedUsersCount != 0) {
                list.add(Pair(R.string.appointment_details_email_confirmed_attendees, { sendEmailToConfirmedUsers(reservation) }))
            }
            if (isAdmin) {
                list.add(Pair(R.string.copy_email_addresses, { copyEmailsToClipBoard(reservation) }))
            }
            if (isAdmin || reservation.isUserHaveCancelAppointmentPermission(AuthUtils.getUserId())) {
                list.add(Pair(R.string.cancel_appointment, { onCancelReservationClicked() }))
            }
            reservation.roomReservationUser?.checkInConfig?.let { config ->
                if (config.isStandard && config.isBadgeScan) {
                    // Inserted at index 1, right after "add person manually", which is always
                    // first in this branch, so the list is never empty at this point.
                    list.add(1, Pair(R.string.add_person_scan_badge, { onAddPersonScanClicked() }))
                }
            }
        } else {
            list.add(Pair(R.string.export_to_calendar, { exportAppointmentToCalendar(reservation) }))
            list.add(Pair(R.string.appointment_details_copy_appointment_link, { copyAppointmentLinkToClipBoard(reservation) }))
        }
        view?.showReservationMenuDialog(menuItems = list)
    }

    private fun copyAppointmentLinkToClipBoard(reservation: RoomReservationWithEditAllowed) {
        // Copies the link only when the URL is non-blank; otherwise the tap does nothing and shows
        // nothing.
        if (!reservation.roomReservationUser?.reservationUrl.isNullOrBlank()) {
            view?.copyAppointmentLinkToClipBoard(reservation.roomReservationUser!!.reservationUrl!!)
        }
    }

    private fun onCancelReservationClicked() {
        view?.showCancelReservationConfirmDialog(reservation)
    }

    /**
     * Only COMMON reservations go through the normal deletion; every other type is deleted as a
     * draft using the same reservation-user id.
     */
    fun onCancelReservationConfirmClicked(reasonText: String) {
        if (reservation.type == RoomReservationType.COMMON) {
            cancelAppointment(reservation, reasonText)
        } else cancelDraftAppointment(reservation, reasonText)
    }

    private fun onAddPersonScanClicked() {
        view?.goToPersonDataScannerActivity()

    }

    /**
     * Shortened check-in is requested only for a standard, badge-scan config without a legal
     * disclaimer or signature capture. A reservation without a config gets false.
     */
    fun onBadgeScanClicked() {
        val needShortenCheckIn = reservation.roomReservationUser?.checkInConfig?.let {
            it.isStandard && it.isBadgeScan && !it.isLegalDisclaimer && !it.isSignatureCapture
        } ?: false
        view?.goToPersonCheckInScannerActivity(reservationId, needShortenCheckIn)
    }

    /**
     * Each label uses the company setting when present and otherwise a default string resource.
     * The objective title changes only for a non-empty opportunity label. The delegate runs after
     * each emission and on error, so a settings failure never blocks the reservation load.
     */
    private fun loadSeminarCompanySettings(actionFinishDelegate: () -> Unit) {
        disposables.add(
                seminarUseCase.react(GetCurrentSeminarUseCase.Params())
                        .subscribe({
                            it.companySettings?.hostLabel?.let { view?.setHostLabel(it) } ?: view?.setHostLabel(R.string.host)
                            it.companySettings?.attendeesLabel?.let { view?.setAttendeesLabel(it) } ?: view?.setAttendeesLabel(R.string.people)
                            it.companySettings?.specialInstructionsLabel?.let { view?.setSpecialInstructionsLabel(it) }
                                    ?: view?.setSpecialInstructionsLabel(R.string.personal_message)
                            it.companySettings?.opportunityLabel?.takeIf { it.isNotEmpty() }?.let {
                                view?.setObjectiveTitle(it)
                            }
                            actionFinishDelegate()
                        }, {
                            actionFinishDelegate()
                        })
        )
    }

    /**
     * The missing-reservation-user exception is thrown while the call arguments are built, so it
     * reaches the caller before anything is sent. The fourth argument is true only for status 3.
     */
    fun changeStatus(userId: Long, status: Int) {
        disposables.add(seminarLocationRepository.updateRoomReservationAttendeeStatus(
            status,
            reservation.roomReservationUser?.id ?: throw NullPointerException(),
            userId,
            status == 3
        )
            .addSchedulers(appExecutors)
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
                // Non-null data in the response shows the conflict dialog without a reload.
                // Otherwise a remote reload runs and manages its own progress indicator. Either
                // way the screen result is marked for reload.
                if (it.data != null) {
                    view?.hideProgress()
                    view?.showAcceptConflictDialog(it.data, reservation)
                } else {
                    loadReservationModelRemote(reservationId, reservationIsForCurrentUser)
                }
                view?.setNeedReloadActivityResult()
            }, {
                view?.hideProgress()
                L.e(it)
            })
        )
    }

    /**
     * After a successful removal, the screen result is marked, a success message names the person,
     * and both settings and reservation reload.
     */
    fun deleteUserFromAppointment(roomReservationUserID: Long, userID: Long, fullName: String?) {
        disposables.add(seminarLocationsRepository.deleteUserFromAppointment(DeleteReservationAttendeeArgs(roomReservationUserID = roomReservationUserID, userID = userID))
            .addSchedulers(appExecutors)
            .doOnSubscribe {
                view?.showProgress()
            }
            .subscribe(
                {
                    view?.hideProgress()
                    view?.setNeedReloadActivityResult()
                    view?.showSuccessRemovedUserFromAppointment(fullName)
                    reloadAppointment()
                },
                {
                    view?.hideProgress()
                    L.e(it)
                }
            )
        )
    }

    private fun cancelAppointment(roomReservation: RoomReservationWithEditAllowed, reasonText: String) {
        // Throws before any request when the reservation has no reservation-user id.
        val id = roomReservation.roomReservationUser?.id ?: throw NullPointerException()
        val args = DeleteReservationArgs(roomReservationUserId = id, reason = reasonText)
        disposables.add(seminarLocationRepository.deleteReservation(args)
            .addSchedulers(appExecutors)
            .doOnSubscribe {
                view?.showProgress()
            }
            .subscribe(
                {
                    view?.hideProgress()
                    view?.appointmentDeleteSuccess(roomReservation)
                },
                {
                    view?.hideProgress()
                    view?.appointmentDeleteFailure()
                    L.e(it)
                }
            )
        )
    }

    /**
     * Deletes through the draft endpoint, passing the reservation-user id as the draft id; success
     * and failure reach the view the same way as a normal cancel.
     */
    private fun cancelDraftAppointment(roomReservation: RoomReservationWithEditAllowed, reasonText: String) {
        val id = roomReservation.roomReservationUser?.id ?: throw NullPointerException()
        val args = DeleteRoomReservationDraftArgs(roomReservationDraftID = id, reason = reasonText)
        disposables.add(seminarLocationsRepository.deleteDraftReservation(args)
            .addSchedulers(appExecutors)
            .doOnSubscribe {
                view?.showProgress()
            }
            .subscribe(
                {
                    view?.hideProgress()
                    view?.appointmentDeleteSuccess(roomReservation)
                },
                {
                    view?.hideProgress()
                    view?.appointmentDeleteFailure()
                    L.e(it)
                }
            )
        )
    }

    /**
     * Fetches the check-in config with event id 0 and opens the disclaimer screen. If the device
     * is offline, the sign-in is queued as PARTICIPATED, with a missing userId sent as 0; other
     * errors are only logged.
     */
    internal fun loadAttendeeDeclaimerAndPresentResult(attendeeUser: AttendeeUser, roomReservationUserId: Long) {
        disposables.add(getAttendeeCheckInConfig.react(GetAttendeeCheckInConfigUseCase.Params(roomReservationUserId = roomReservationUserId, eventId = 0))
            .doOnSubscribe {
                view?.showProgress()
            }
            .subscribe(
                {
                    view?.hideProgress()
                    view?.goToSignInDisclaimerActivity(it, attendeeUser, roomReservationUserId)
                },
                {
                    if (it is NoInternetConnectionException) doUserSignInOffline(attendeeUser.userId
                            ?: 0, roomReservationUserId, RoomReservationParticipationStatus.PARTICIPATED)
                    view?.hideProgress()
                    L.e(it)
                }
            )
        )
    }

    /**
     * Queues the status for later syncing. The view shows the new status only after the queue
     * accepts it, and a queueing error leaves the view unchanged.
     */
    private fun doUserSignInOffline(userId: Long, roomReservationUserId: Long, status: RoomReservationParticipationStatus) {
        disposables.add(addAttendeeToSignInSyncQueue.react(AddAttendeeToSignInQueueUseCase.Params(attendeeUserId = userId,
            roomReservationUserId = roomReservationUserId,
            status = status)
        )
            .subscribe({
                view?.updateAttendeeCheckInStatus(userId, status)
            }, {
            })
        )
    }

    /**
     * Opens the people editor with the reservation's full data. A missing reservation-user id
     * throws before the view is called; an empty rooms list is sent when there are no rooms.
     */
    private fun editAppointmentPeopleList(reservation: RoomReservationWithEditAllowed) {
        view?.let {
            it.goToEditAppointmentPeopleActivity(
                reservation.createAppointmentHostUser(),
                reservation.createAppointmentDetails(),
                reservation.createAppointmentLocation(),
                reservation.roomReservationUser?.customLocation,
                reservation.roomsList ?: listOf(),
                reservation.createAppointmentUsersList(),
                reservation.roomReservationUser?.specialInstructions,
                reservation.roomReservationUser?.id ?: throw NullPointerException(),
                reservation.type,
                reservation.lastInvitationSentDate,
                reservation.createAppointmentOnlineMeetingData()
            )
        }
    }

    /**
     * Passes the same arguments as editAppointmentPeopleList but opens the general edit screen.
     */
    private fun editAppointment(reservation: RoomReservationWithEditAllowed) {
        view?.let {
            it.goToEditAppointmentActivity(
                reservation.createAppointmentHostUser(),
                reservation.createAppointmentDetails(),
                reservation.createAppointmentLocation(),
                reservation.roomReservationUser?.customLocation,
                reservation.roomsList ?: listOf(),
                reservation.createAppointmentUsersList(),
                reservation.roomReservationUser?.specialInstructions,
                reservation.roomReservationUser?.id ?: throw NullPointerException(),
                reservation.type,
                reservation.lastInvitationSentDate,
                reservation.createAppointmentOnlineMeetingData()
            )
        }
    }

    /**
     * Checks for duplicates by userId only. A new person is added to the end of the current
     * attendee list before the edit screen opens; a duplicate shows an error instead.
     */
    private fun openAppointmentEditActivityWithPerson(newPerson: SeminarUser, reservation: RoomReservationWithEditAllowed) {
        val peopleList = reservation.createAppointmentUsersList().toMutableList()
        val isPersonAlreadyPresent = peopleList.firstOrNull { it.userId == newPerson.userId }
        if (isPersonAlreadyPresent == null) {
            peopleList.add(newPerson)
            view?.let {
                it.goToEditAppointmentActivity(
                    reservation.createAppointmentHostUser(),
                    reservation.createAppointmentDetails(),
                    reservation.createAppointmentLocation(),
                    reservation.roomReservationUser?.customLocation,
                    reservation.roomsList ?: listOf(),
                    peopleList,
                    reservation.roomReservationUser?.specialInstructions,
                    reservation.roomReservationUser?.id ?: throw NullPointerException(),
                    reservation.type,
                    reservation.lastInvitationSentDate,
                    reservation.createAppointmentOnlineMeetingData()
                )
            }
        } else {
            view?.showErrorAlert(R.string.this_person_is_already_present_in_attendees_list_for_this_appointment)
        }
    }

    /**
     * Does nothing when the config or reservation-user id is null, or when the config is not
     * standard. A legal disclaimer takes priority over signature capture: a standard config with
     * both opens the disclaimer. With neither, the status is set directly, and a null attendee
     * userId throws.
     */
    fun chooseStrategyAndCheckInUser(attendeeUser: AttendeeUser, checkInConfig: CheckInConfig?, roomReservationUserId: Long?) {
        checkInConfig?.let { checkInConfig1 ->
            roomReservationUserId?.let { roomReservationUserId1 ->
                if (checkInConfig1.isStandard && checkInConfig1.isLegalDisclaimer) {
                    loadAttendeeDeclaimerAndPresentResult(attendeeUser, roomReservationUserId1)
                } else if (checkInConfig1.isStandard && checkInConfig1.isSignatureCapture) {
                    view?.goToSignInSignatureActivity(attendeeUser, roomReservationUserId1)
                } else if (checkInConfig1.isStandard && !checkInConfig1.isLegalDisclaimer && !checkInConfig1.isSignatureCapture) {
                    setAttendeeParticipationStatus(roomReservationUserId1, attendeeUser.userId
                            ?: throw NullPointerException(), RoomReservationParticipationStatus.PARTICIPATED)
                }
            }
        }
    }

    private fun exportAppointmentToCalendar(reservation: RoomReservationWithEditAllowed) {
        view?.saveAppointmentToCalendar(reservation.createExportToCalendarIntent())
    }

    /**
     * Does nothing unless both ids are present. The status is sent as its enum ordinal, so
     * reordering RoomReservationParticipationStatus changes the value sent. When offline, the same
     * status is queued for later syncing.
     */
    fun setAttendeeParticipationStatus(roomReservationUserId: Long?, attendeeUserId: Long?, status: RoomReservationParticipationStatus) {
        roomReservationUserId?.let { roomReservationUserId ->
            attendeeUserId?.let { attendeeUserId ->
                disposables.add(repository
                    .updateRoomReservationParticipationStatus(RoomReservationUpdateParticipationStatusArgs(roomReservationUserId, attendeeUserId, status.ordinal, null, null))
                    .addSchedulers(appExecutors)
                    .doOnSubscribe {
                        view?.showProgress()
                    }
                    .subscribe({
                        view?.updateAttendeeCheckInStatus(attendeeUserId, status)
                        view?.hideProgress()
                    }, {
                        if (it is NoInternetConnectionException) doUserSignInOffline(attendeeUserId, roomReservationUserId, status)
                        view?.hideProgress()
                        L.e(it)
                    })
                )
            }
        }
    }

    /**
     * A null attendee userId throws before the request. A false result only hides the progress,
     * with no success message.
     */
    fun resendInvitationForAttendee(attendee: AttendeeUser, roomReservationUserId: Long) {
        disposables.add(
            seminarLocationRepository.resendInvitationForAttendee(roomReservationUserId,
            attendee.userId ?: throw NullPointerException()
        )
            .addSchedulers(appExecutors)
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
                view?.hideProgress()
                if (it) {
                    view?.showSuccessResendInvitationState(attendee.fullName.orEmpty())
                }
            }, {
                view?.hideProgress()
                L.e(it)
            })
        )
    }

    private fun loadUserByBarcodeAndCheckIn(barcodeData: String) {
        // Checks the `reservation` property as it is at call time, not a freshly loaded copy.
        fun containsAttendee(userId: Long): Boolean {
            return reservation.roomReservationUser?.attendees?.find { it.userId == userId } != null
        }
        // Adds the scanned person to the reservation when missing and reloads it before the check-in
        disposables +=
            getUserByBarcodeUseCase.react(GetLeadByBarcodeUseCase.Params(barcodeData, true))
                .singleOrError()
                .map(LoadUserByBarcodeMapper)
                .flatMap {
                    // The `!!` throws inside the operator, so a scanned person without a userId
                    // ends in the error alert below.
                    if (containsAttendee(it.userId!!)) Single.just(it)
                    else addReservationAttendeesUseCase.react(reservationId, listOf(it.userId))
                        .map { _ -> it }
                }.flatMap { attendee ->
                    if (containsAttendee(attendee.userId!!)) Single.just(Pair(reservation, attendee))
                    else getReservationModelUseCase.getReservationModelRemote(reservationId, reservationIsForCurrentUser)
                        .map { res -> Pair(res, attendee) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgress() }
                .doOnError { view?.hideProgress() }
                .doOnSuccess { view?.hideProgress() }
                .subscribe(
                    {
                        // The reloaded reservation replaces the field before the strategy runs, so
                        // check-in uses the new config and reservation-user id.
                        this.reservation = it.first
                        view?.setRoomReservation(reservation)
                        chooseStrategyAndCheckInUser(it.second, reservation.roomReservationUser?.checkInConfig, reservation.roomReservationUser?.id)
                    },
                    {
                        L.e(it)
                        view?.showErrorAlert(R.string.try_again_appointment_scanner)
                    }
                )
    }

    fun onAttendeeResendInviteClicked(attendeeUser: AttendeeUser) {
        // The dialog offers a single send action. A missing reservation-user id throws only when
        // that action is tapped, because the lookup is inside the lambda.
        view?.showAttendeeResendInviteDialog(attendeeUser, listOf(Pair(R.string.send, { resendInvitationForAttendee(attendeeUser, reservation.roomReservationUser?.id ?: throw NullPointerException()) })))
    }

    private fun sendEmailToConfirmedUsers(reservation: RoomReservationWithEditAllowed) {
        view?.let {
            // Keeps attendees whose numeric status equals ACCEPTED and drops those without an
            // email. The subject is the appointment name, or an empty string.
            val confirmedUsersList = reservation.roomReservationUser?.attendees?.filter { it.statusId != null && it.statusId?.toInt() == RoomReservationAttendeeStatus.ACCEPTED.itemValue }?.mapNotNull { it.email }
                ?: listOf()
            val appointmentName = reservation.roomReservationUser?.appointmentName ?: ""
            it.sendEmail(confirmedUsersList, appointmentName)
        }
    }

    private fun sendEmailToAllUsers(reservation: RoomReservationWithEditAllowed) {
        view?.let {
            // Collects every attendee email as listed, with no filtering by status and no removal
            // of duplicates.
            val usersList = reservation.roomReservationUser?.attendees?.mapNotNull { it.email }
                ?: listOf()
            val appointmentName = reservation.roomReservationUser?.appointmentName ?: ""
            it.sendEmail(usersList, appointmentName)
        }
    }

    private fun copyEmailsToClipBoard(reservation: RoomReservationWithEditAllowed) {
        val emailsSet = TreeSet<String>()
        reservation.creator?.email?.let {
            emailsSet.add(it.toLowerCase())
        }
        reservation.user?.email?.let {
            emailsSet.add(it.toLowerCase())
        }
        reservation.roomReservationUser?.attendees?.forEach {
            it.email?.let {
                emailsSet.add(it.toLowerCase())
            }
        }
        if (emailsSet.isNotEmpty()) {
            val manager: ClipboardManager = ContextCompat.getSystemService(context, ClipboardManager::class.java) as ClipboardManager
            val clipData = StringBuilder()
            emailsSet.forEach {
                // Equality with the set's last element decides where to stop adding the separator;
                // since the set holds no duplicates, only the final address has no trailing "; ".
                if (emailsSet.last() == it) {
                    clipData.append(it)
                } else {
                    clipData.append(it)
                    clipData.append("; ")
                }
            }

            val clip: ClipData = ClipData.newPlainText("email_copy_to_clipboard", clipData)
            manager.setPrimaryClip(clip)

            view?.showAlert(R.string.alert, R.string.copy_email_success, false)
        } else view?.showAlert(R.string.error, R.string.copy_email_error, false)
    }

    /**
     * Repeats the initialize sequence of labels, then reservation, but reloads remote-only with
     * the progress indicator.
     */
    fun reloadAppointment() {
        loadSeminarCompanySettings {
            loadReservationModelRemote(reservationId = reservationId, reservationIsForCurrentUser = reservationIsForCurrentUser)
        }
    }

    /**
     * Works through callbacks rather than Rx, so the request is not added to `disposables`. The
     * progress indicator is shown before the lookup, and both callbacks hide it.
     */
    fun openDirectChat(attendeeUser: AttendeeUser) {
        view?.showProgress()
        getDirectConversationUseCase.getConversationKey(
            userId = attendeeUser.userId
                ?: throw NullPointerException(),
            onSuccess = {
                view?.hideProgress()
                view?.openConversation(attendeeUser.fullName ?: throw NullPointerException(), it)
            },
            onFailure = {
                view?.hideProgress()
                L.log(it)
                view?.showErrorAlert("Failed to open a conversation.")
            }
        )
    }

    companion object {
        const val DEF_EVENT_ID_FOR_SIGN_IN: Long = 0
        /**
         * Matches the initial value of reservationId; initialize rejects this id.
         */
        const val INVALID_RESERVATION_ID = -1L
    }
}
