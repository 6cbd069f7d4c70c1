/*
 * Runs barcode check-in of attendees into a room reservation. init must be called first, because
 * it stores the mode and reservation id and loads the current seminar so the view can set up its
 * scanner. In single mode a scan goes straight back to the view. In multiple mode each new scan
 * starts a chain that looks up the lead by barcode, adds it to the reservation and marks it
 * participated. attendeeCheckInProcessQueue keeps these scans newest first, and the view gets
 * copies of it after each change.
 */
package com.solviria.eventsthatflow.ui.component.appointment_checkin

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.lead.GetLeadByBarcodeUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.AddReservationAttendeesUseCase
import com.solviria.eventsthatflow.domain.interactor.reservation.CheckInAttendeeInReservationUseCase
import com.solviria.eventsthatflow.domain.model.RoomReservationUpdateParticipationStatusArgs
import com.solviria.eventsthatflow.domain.model.type.RoomReservationParticipationStatus
import com.solviria.eventsthatflow.domain.model.lead.toAttendeeModel
import com.solviria.eventsthatflow.utils.L

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign

import org.koin.core.inject

class AppointmentAttendeeCheckInPresenter(_view: AppointmentAttendeeCheckInView) :
        BasePresenter<AppointmentAttendeeCheckInView>(_view) {

    private val getCurrentSeminarUseCase: GetCurrentSeminarUseCase by inject()

    private val getUserByBarcodeUseCase: GetLeadByBarcodeUseCase by inject()

    private val addReservationAttendeesUseCase: AddReservationAttendeesUseCase by inject()

    private val checkInAttendeeInReservationUseCase: CheckInAttendeeInReservationUseCase by inject()

    /**
     * Set only by init, so a scan handled before init throws on this lateinit read.
     */
    private lateinit var checkInType: AttendeeCheckInType

    /**
     * Stays -1 until init, and is then sent as the reservation id in both the add and the check-in
     * calls.
     */
    private var roomReservationUserId: Long = -1

    /**
     * Index 0 holds the newest scan, and these indexes are what userIsAlreadyScanned receives.
     * Failed items are removed, so their barcode can be scanned again.
     */
    private val attendeeCheckInProcessQueue = mutableListOf<CheckInProcessModel>()

    fun init(checkInType: AttendeeCheckInType, roomReservationUserId: Long) {
        this.checkInType = checkInType
        this.roomReservationUserId = roomReservationUserId

        disposables += getCurrentSeminarUseCase.react(GetCurrentSeminarUseCase.defaultParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.setupScannerInstance(it)
                }, {
                    L.e(it)
                    view?.tryAgainDialog()
                })
    }

    fun onScanResult(stringData: String) {
        when (checkInType) {
            AttendeeCheckInType.SINGLE -> view?.finishWithScanningResult(stringData)
            AttendeeCheckInType.MULTIPLE -> {
                view?.setFinishSuccess()
                // Compares raw scanned strings. Items are added on subscription, so a barcode
                // whose check-in is still running already counts as scanned.
                val itemPosition = attendeeCheckInProcessQueue.indexOfFirst { it.scannerData == stringData }

                // Falls through to a new check-in unless the duplicate could be reported to the view
                itemPosition.takeIf { it != -1 }
                        ?.let { view?.userIsAlreadyScanned(it) }
                        ?: getUserCheckInToAppointment(stringData)
            }
        }
    }

    /**
     * A null error is not logged, but the retry dialog is still shown.
     */
    fun onScanError(error: Throwable?) {
        error?.let { L.e(error) }
        view?.tryAgainDialog()
    }

    private fun getUserCheckInToAppointment(stringData: String) {
        // The queue holds this same object, so the callbacks below update its entry in place.
        val processItem = CheckInProcessModel(stringData, null, CheckInProcessStatus.PROGRESS)

        disposables += getUserByBarcodeUseCase
                .react(GetLeadByBarcodeUseCase.Params(stringData, true))
                .singleOrError()
                .map { it.toAttendeeModel() }
                .flatMap {
                    // The map passes the attendee on instead of the add result, so the next step
                    // still has userId. A null userId throws here and ends in the error branch.
                    addReservationAttendeesUseCase.react(roomReservationUserId, listOf(it.userId!!))
                            .map { _ ->
                                it
                            }
                }
                .flatMap {
                    // The status is sent as the enum ordinal, so reordering
                    // RoomReservationParticipationStatus changes the value sent.
                    checkInAttendeeInReservationUseCase.react(
                            RoomReservationUpdateParticipationStatusArgs(roomReservationUserId, it.userId!!, RoomReservationParticipationStatus.PARTICIPATED.ordinal,
                                    null, null))
                            .map { _ ->
                                it
                            }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Inserting at the front shifts each older item's position up by one.
                    attendeeCheckInProcessQueue.add(0, processItem)
                    // The view gets copies so later status changes don't alter its list
                    view?.updateCheckInBadges(attendeeCheckInProcessQueue.map { it.copy() })
                }
                .subscribe({

                    processItem.attendee = it
                    processItem.processStatus = CheckInProcessStatus.SUCCESS

                    view?.updateCheckInBadges(attendeeCheckInProcessQueue.map { it.copy() })
                }, {
                    L.e(it)
                    attendeeCheckInProcessQueue.remove(processItem)
                    view?.updateCheckInBadges(attendeeCheckInProcessQueue.map { it.copy() })
                    view?.showError()
                })
    }
}
