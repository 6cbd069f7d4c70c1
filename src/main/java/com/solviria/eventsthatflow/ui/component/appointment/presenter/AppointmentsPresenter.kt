/*
 * Drives the appointments screen. It first loads the current seminar to decide admin mode, then
 * loads reservation groups for the current user and for everyone, and hands the resulting pairs to
 * the view. It also handles filtering, status changes, editing, deleting, adding attendees by hand
 * or by scanning a badge, calendar export, and email or clipboard actions. selectedAppointmentItem
 * carries the chosen reservation from addPeopleToAppointmentScan to the later scanner result.
 * Every subscription is added to the base presenter's disposables.
 */
package com.solviria.eventsthatflow.ui.component.appointment.presenter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.core.content.ContextCompat

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.request.DeleteRoomReservationDraftArgs
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadByBarcodeUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.ChangeUserReservationStatusUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.GetCombinedReservationsUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.GetFilteredCombinedReservationsUseCase
import com.solviria.eventsthatflow.domain.model.DeleteReservationArgs
import com.solviria.eventsthatflow.domain.model.RoomReservationType
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.type.RoomReservationAttendeeStatus
import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.appointment.createAppointmentDetails
import com.solviria.eventsthatflow.ui.component.appointment.createAppointmentHostUser
import com.solviria.eventsthatflow.ui.component.appointment.createAppointmentLocation
import com.solviria.eventsthatflow.ui.component.appointment.createAppointmentOnlineMeetingData
import com.solviria.eventsthatflow.ui.component.appointment.createAppointmentUsersList
import com.solviria.eventsthatflow.ui.component.appointment.createExportToCalendarIntent
import com.solviria.eventsthatflow.ui.component.appointment.model.AppointmentArrange
import com.solviria.eventsthatflow.ui.component.appointment.model.ResultFilter
import com.solviria.eventsthatflow.ui.component.appointment.view.AppointmentsView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.isCurrentUserAdmin

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import java.util.TreeSet

import org.koin.core.inject

class AppointmentsPresenter(_view: AppointmentsView) : BasePresenter<AppointmentsView>(_view) {
    private val context : Context by inject()
    private val resProvider : ResProviderImpl by inject()
    private val seminarUseCase : GetCurrentSeminarUseCase by inject()
    private val seminarLocationsRepository : SeminarLocationsRepository by inject()
    private val getLeadByBarcodeUseCase : GetLeadByBarcodeUseCase by inject()
    private val appExecutors: AppExecutors by inject()

    private val getCombinedReservationsUseCase : GetCombinedReservationsUseCase by inject()
    private val getCombinedReservationsFilter : GetFilteredCombinedReservationsUseCase by inject()
    private val changeUserReservationStatusUseCase : ChangeUserReservationStatusUseCase by inject()
    /**
     * Built once on first use. It is passed to the combined-reservations use case only when a load
     * is requested with skipLocal = true.
     */
    private val appointmentUpdateStrategy : RepositoryStrategy by lazy {
        RepositoryStrategy.Builder().successively().skipLocal().build()
    }

    /**
     * Set when badge scanning starts and read when the scanner result arrives. It is cleared only
     * after the edit screen opens. A blank scan or a duplicate attendee leaves it set.
     */
    private var selectedAppointmentItem : RoomReservationWithEditAllowed? = null

    /**
     * The seminar loads first because admin mode depends on it. If loading fails the listener gets
     * null, so isAdmin is false and the appointments still load. isUpdate = true skips the
     * progress spinner because showLoad has already been shown.
     */
    fun initialize() {
        loadSeminarConfig { seminar ->
            val isAdmin = seminar?.isCurrentUserAdmin() == true
            view?.setIsAdmin(isAdmin)
            view?.showLoad(isAdmin)
            loadAppointmentData(true)
        }
    }

    /**
     * The listener runs on both success and error, so callers always continue. The check-in config
     * is pushed to the view only on success.
     */
    private fun loadSeminarConfig(completeListener : (seminar : Seminar?) -> Unit) {
        disposables += seminarUseCase.react(GetCurrentSeminarUseCase.Params())
                .subscribe(
                        {
                            view?.setUpSeminarCheckInConfig(it.checkInConfig)
                            completeListener(it)
                        },{
                    L.e(it)
                    completeListener(null)
                })
    }

    /**
     * The "all" reservations (forCurrentUser = false) load first. Each of their emissions is then
     * paired with the current user's reservations as Pair(my, all). Results are delivered on every
     * emission. For example, loadAppointmentData() shows progress, uses the default strategy and
     * calls setReservationData. checkUpdate = true routes results to applyUpdateReservationData
     * instead.
     */
    fun loadAppointmentData(isUpdate : Boolean = false, checkUpdate : Boolean = false, skipLocal : Boolean = false) {
        L.d("Appointment_test: Start loading all appointments!")
        if (!isUpdate) {
            view?.showProgress()
        }
        // concatMap keeps each current-user load in the order of the "all" emissions. Work runs on
        // the IO scheduler and results return on the main thread.
        disposables.add(
                getSortedObservable(false, skipLocal)
                        .concatMap { all ->
                            getSortedObservable(true, skipLocal)
                                    .map { Pair(it, all) }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            L.d("Appointment_test: End loading all appointments!")
                            view?.hideProgress()
                            view?.hideLoad()
                            if (checkUpdate) view?.applyUpdateReservationData(it) else view?.setReservationData(it)
                        },{
                            L.d("Appointment_test: End loading all appointments with error!")
                            // In update mode an error leaves the screen as it is and is only
                            // logged.
                            if (!checkUpdate) {
                                view?.hideProgress()
                                view?.hideLoad()
                                view?.showEmptyView()
                            }
                            L.e(it)
                        })
        )
    }

    /**
     * zip pairs the nth filtered emission for the current user with the nth for everyone. The
     * true/false flag is passed as the first argument of getFilteredSortedObservable. admin only
     * controls how showLoad is shown.
     */
    fun loadFilteredAppointmentData(admin: Boolean, filter: ResultFilter) {
        disposables.add(
            Observable.zip(
                getFilteredSortedObservable(true, filter),
                getFilteredSortedObservable(false, filter),
                BiFunction{ my : Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>,
                            all : Map<AppointmentArrange, List<RoomReservationWithEditAllowed>> ->
                    Pair(my, all)
                }
            ).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showLoad(admin) }
                .subscribe({
                    view?.hideLoad()
                    view?.setFilteredReservationData(it)
                }, {
                    view?.hideLoad()
                    view?.showEmptyView()
                    // An error hands the view two empty maps, which replaces any earlier filtered
                    // result.
                    view?.setFilteredReservationData(
                        Pair(
                            emptyMap(),
                            emptyMap()
                        )
                    )
                    L.e(it)
                })
        )
    }

    /**
     * The unfiltered pair is not passed on. Its emission only starts the filtered load, so the
     * filtered read runs after the unfiltered one has emitted. take(1) delivers only the first
     * filtered pair and then ends the chain.
     */
    fun loadRefreshForWithFilter(filter: ResultFilter) {
        disposables.add(
            Observable.zip(
                getSortedObservable(true),
                getSortedObservable(false),
                BiFunction<Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>,
                        Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>,
                        Pair<Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>,
                                Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>>>
                { my, all -> Pair(my, all) }
            )
                .flatMap {
                    Observable.zip(
                        getFilteredSortedObservable(true, filter),
                        getFilteredSortedObservable(false, filter),
                        BiFunction<Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>,
                                Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>,
                                Pair<Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>,
                                        Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>>>
                        { my, all -> Pair(my, all) }
                    )
                }
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.showProgress() }
                .subscribe({
                    view?.hideProgress()
                    view?.setFilteredReservationData(it)
                }, {
                    view?.hideProgress()
                    view?.showEmptyView()
                    L.e(it)
                })
        )
    }

    /**
     * roomReservationUser!! throws before any subscription if the reservation has no user.
     * Progress is hidden in doOnNext and doOnError, before the subscriber's own handling runs.
     */
    fun changeUserStatus(reservation: RoomReservationWithEditAllowed, userStatus: Int, checkUserAvailability: Boolean) {
        val params = ChangeUserReservationStatusUseCase.Params(
            reservation.roomReservationUser!!.id,
            userStatus, checkUserAvailability
        )

        disposables +=
            changeUserReservationStatusUseCase.react(params)
                .doOnSubscribe { view?.showProgress() }
                .doOnNext { view?.hideProgress() }
                .doOnError { view?.hideProgress() }
                .subscribe({
                    // Non-null data in the response is shown as a conflict dialog, together with
                    // the reservation and the requested status. Otherwise the view gets the status
                    // change for that reservation user id.
                    if (it.data != null) {
                        view?.showAcceptConflictDialog(
                            it.data,
                            reservation,
                            userStatus
                        )
                    } else {
                        view?.updateStatusSuccess(
                            reservation.roomReservationUser!!.id,
                            userStatus
                        )
                    }

                }, {
                    L.e(it)
                    view?.showAlert(R.string.error, R.string.try_again)
                })
    }

    /**
     * The eleven arguments follow the same order as in addPeopleToAppointmentManually and
     * openAppointmentEditActivityWithPerson, so any change has to be made in all three. `?.id!!`
     * throws if the user or its id is null.
     */
    fun editAppointmentSelected(roomReservation: RoomReservationWithEditAllowed) {
        view?.openEditAppointmentActivity(
            roomReservation.createAppointmentHostUser(),
            roomReservation.createAppointmentDetails(),
            roomReservation.createAppointmentLocation(),
            roomReservation.roomReservationUser?.customLocation,
            roomReservation.roomsList,
            roomReservation.createAppointmentUsersList(),
            roomReservation.roomReservationUser?.specialInstructions,
            roomReservation.roomReservationUser?.id!!,
            roomReservation.type,
            roomReservation.lastInvitationSentDate,
            roomReservation.createAppointmentOnlineMeetingData()
        )
    }

    /**
     * Only COMMON goes through deleteReservation. Every other type is cancelled as a draft.
     */
    fun deleteAppointmentSelected(roomReservation: RoomReservationWithEditAllowed, reasonText: String) {
        if(roomReservation.type == RoomReservationType.COMMON){
            cancelCommonAppointment(roomReservation, reasonText)
        } else{
            cancelDraftAppointment(roomReservation, reasonText)
        }
    }

    /**
     * Passes the same arguments as editAppointmentSelected but opens the people editing screen.
     */
    fun addPeopleToAppointmentManually(roomReservation: RoomReservationWithEditAllowed) {
        view?.openEditAppointmentPeopleActivity(
            roomReservation.createAppointmentHostUser(),
            roomReservation.createAppointmentDetails(),
            roomReservation.createAppointmentLocation(),
            roomReservation.roomReservationUser?.customLocation,
            roomReservation.roomsList,
            roomReservation.createAppointmentUsersList(),
            roomReservation.roomReservationUser?.specialInstructions,
            roomReservation.roomReservationUser?.id!!,
            roomReservation.type,
            roomReservation.lastInvitationSentDate,
            roomReservation.createAppointmentOnlineMeetingData()
        )
    }

    /**
     * The reservation has to be stored before the scanner opens, because the result comes back
     * later through addPeopleToAppointmentScannerResult.
     */
    fun addPeopleToAppointmentScan(roomReservation: RoomReservationWithEditAllowed) {
        selectedAppointmentItem = roomReservation
        view?.openAttendeeScannerActivityForResult()
    }

    fun addPeopleToAppointmentScannerResult(scannerResultText: String?) {
        // A null or blank scan returns at once, and the stored reservation stays selected.
        if (scannerResultText.isNullOrBlank()) {
            return
        }

        disposables.add(
            getLeadByBarcodeUseCase.react(GetLeadByBarcodeUseCase.Params(scannerResultText, true))
                .doOnSubscribe { view?.showProgress() }
                .map { it.lead }
                .map { SeminarUser(it.userID!!, it.firstName, it.lastName, it.email, null, it.title, it.fullName) }
                .subscribe({
                    view?.hideProgress()
                    openAppointmentEditActivityWithPerson(it, selectedAppointmentItem)
                }, {
                    view?.hideProgress()
                    L.e(it)
                })
        )
    }

    /**
     * A null reservation does nothing.
     */
    fun exportAppointmentToCalendar(roomReservation: RoomReservationWithEditAllowed?) {
        roomReservation?.let {
            view?.saveAppointmentToCalendar(it.createExportToCalendarIntent())
        }
    }

    fun onAddAppointmentMenuButtonClicked() {
        view?.createNewAppointment()
    }
    /**
     * skipLocal = true uses appointmentUpdateStrategy. Otherwise the use case's overload without a
     * strategy is called.
     */
    private fun getSortedObservable(forCurrentUser: Boolean, skipLocal: Boolean = false) : Observable<Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>> {
        return if(skipLocal) getCombinedReservationsUseCase.getCombinedReservations(forCurrentUser, appointmentUpdateStrategy)
        else getCombinedReservationsUseCase.getCombinedReservations(forCurrentUser)
    }
    /**
     * Copies the filter into FilterParams, and each DateTime becomes its epoch milliseconds. The
     * topic list is not part of these params.
     */
    private fun getFilteredSortedObservable(
        isAdmin: Boolean,
        filter: ResultFilter
    ): Observable<Map<AppointmentArrange, List<RoomReservationWithEditAllowed>>> {
        return getCombinedReservationsFilter.getCombinedReservations(
            isAdmin,
            GetFilteredCombinedReservationsUseCase.FilterParams(
                name = filter.name,
                dates = filter.dates.map { it.millis },
                locations = filter.location,
                hosts = filter.hosts,
                groups = filter.group,
                arrange = filter.arrange,
                statuses = filter.status,
                customParams = filter.custom
            )
        )
    }
    /**
     * A null reservation here means no appointment was selected before scanning, so an error alert
     * is shown.
     */
    private fun openAppointmentEditActivityWithPerson(newPerson: SeminarUser, roomReservation: RoomReservationWithEditAllowed?) {
        if (roomReservation == null) {
            view?.showErrorAlert(resProvider.res.getString(R.string.invalid_badge_id))
            return
        }

        val attendees = roomReservation.createAppointmentUsersList().toMutableList()
        // Duplicates are detected by userId only. A matching person stops the flow with an alert
        // and the list stays unchanged.
        val existingUser = attendees.find { it.userId == newPerson.userId }
        if (existingUser != null) {
            view?.showErrorAlert(resProvider.res.getString(R.string.this_person_is_already_present_in_attendees_list_for_this_appointment))
            return
        }

        // The scanned person is added at the end of the existing attendee list, and that list
        // replaces the one built from the reservation.
        attendees.add(newPerson)
        view?.openEditAppointmentActivity(
            roomReservation.createAppointmentHostUser(),
            roomReservation.createAppointmentDetails(),
            roomReservation.createAppointmentLocation(),
            roomReservation.roomReservationUser?.customLocation,
            roomReservation.roomsList,
            attendees,
            roomReservation.roomReservationUser?.specialInstructions,
            roomReservation.roomReservationUser?.id!!,
            roomReservation.type,
            roomReservation.lastInvitationSentDate,
            roomReservation.createAppointmentOnlineMeetingData()
        )

        // Cleared only after the edit screen has been requested, so the next scan has to select an
        // appointment again.
        selectedAppointmentItem = null
    }

    /**
     * Progress is shown before the request starts. A false result counts as a failure just like an
     * error, and progress is hidden in both cases.
     */
    private fun cancelCommonAppointment(roomReservation: RoomReservationWithEditAllowed, reasonText: String){
        val args = DeleteReservationArgs(roomReservation.roomReservationUser?.id!!, reasonText)

        view?.showProgress()
        disposables.add(
            seminarLocationsRepository.deleteReservation(args)
            .addSchedulers(appExecutors)
            .subscribe({
                if (it) {
                    view?.appointmentDeleteSuccess(roomReservation)
                } else {
                    view?.appointmentDeleteFailure()
                }
                view?.hideProgress()
            }, {
                view?.hideProgress()
                view?.appointmentDeleteFailure()
                L.e(it)
            })
        )
    }

    /**
     * Same flow as cancelCommonAppointment, but uses draft arguments and shows progress in
     * doOnSubscribe.
     */
    private fun cancelDraftAppointment(roomReservation: RoomReservationWithEditAllowed, reasonText: String){

        val args = DeleteRoomReservationDraftArgs(roomReservation.roomReservationUser?.id!!, reasonText)


        disposables += seminarLocationsRepository.deleteDraftReservation(args)
            .addSchedulers(appExecutors)
            .doOnSubscribe { view?.showProgress() }
            .subscribe({
                if (it) {
                    view?.appointmentDeleteSuccess(roomReservation)
                } else {
                    view?.appointmentDeleteFailure()
                }
                view?.hideProgress()
            }, {
                view?.hideProgress()
                view?.appointmentDeleteFailure()
                L.e(it)
            })
    }

    fun sendEmailsToAllAttendee(roomReservation: RoomReservationWithEditAllowed)
    {
        // A missing attendee list becomes an empty list. Null attendees and null emails are
        // dropped, and a missing appointment name becomes "".
        view?.sendEmail(roomReservation.roomReservationUser?.attendees?.mapNotNull { it?.email }
            ?: listOf(
            ), roomReservation.roomReservationUser?.appointmentName ?: "")
    }

    fun sendEmailsToConfirmedAttendee(roomReservation: RoomReservationWithEditAllowed)
    {
        // Keeps only attendees whose statusId, as an Int, equals ACCEPTED's itemValue. An attendee
        // with a null status is excluded.
        view?.sendEmail(roomReservation.roomReservationUser?.attendees?.filter {
            it?.statusId?.toInt() == RoomReservationAttendeeStatus.ACCEPTED.itemValue
        }?.mapNotNull { it?.email } ?: listOf(), roomReservation.roomReservationUser?.appointmentName ?: "")
    }

    fun copyEmailsToClipBoard(reservation: RoomReservationWithEditAllowed) {
        // The TreeSet holds lowercased addresses, so addresses that differ only in case collapse
        // into one and the result is sorted. The creator, the user and all attendees contribute.
        val emails = TreeSet<String>()
        reservation.creator?.email?.apply {
            emails.add(this.toLowerCase())
        }
        reservation.user?.email?.apply {
            emails.add(this.toLowerCase())
        }
        reservation.roomReservationUser?.attendees?.forEach {
            it.email?.let { email ->
                emails.add(email.toLowerCase())
            }
        }

        if (emails.isNotEmpty()) {
            val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java) as ClipboardManager
            // Joins the addresses with "; " and nothing after the last one. For example, {"a@x",
            // "b@x"} becomes "a@x; b@x".
            val text  = StringBuilder().apply {
                emails.forEach {
                    if (emails.last() == it)
                        append(it) else
                        append(it).append("; ")
                }
            }
            clipboard.setPrimaryClip(ClipData.newPlainText("email_copy_to_clipboard", text))
            view?.showAlert(R.string.alert, R.string.copy_email_success, isAlert = false)
        } else {
            view?.showAlert(R.string.error, R.string.copy_email_error, isAlert = false)
        }
    }
}
