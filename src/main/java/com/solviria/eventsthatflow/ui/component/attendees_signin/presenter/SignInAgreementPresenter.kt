/*
 * Drives the attendee sign-in agreement screen. init fills the view with the user and the
 * disclaimer text, and decides whether the opt switch is shown; switch changes then update
 * optInOutState. The disclaimer button either hands off to the signature screen with that state,
 * or itself marks the reservation participant as PARTICIPATED through the repository. Call init
 * before the button so the state matches whether the switch is offered. signatureResult closes the
 * screen with the user id coming back from the signature step.
 */
package com.solviria.eventsthatflow.ui.component.attendees_signin.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.AttendeeCheckInConfig
import com.solviria.eventsthatflow.domain.model.AttendeeUser
import com.solviria.eventsthatflow.domain.model.RoomReservationUpdateParticipationStatusArgs
import com.solviria.eventsthatflow.domain.model.type.RoomReservationParticipationStatus
import com.solviria.eventsthatflow.domain.repository.UpdateRoomReservationParticipationStatusRepository
import com.solviria.eventsthatflow.ui.component.attendees_signin.view.SignInAgreementView
import com.solviria.eventsthatflow.utils.L
import org.koin.core.inject

class SignInAgreementPresenter(
    view: SignInAgreementView,
    private val attendeeUser: AttendeeUser,
    private val attendeeCheckInConfig: AttendeeCheckInConfig,
    private val roomReservationUserId: Long
) : BasePresenter<SignInAgreementView>(view) {

    private val updateRoomReservationParticipationStatusRepository: UpdateRoomReservationParticipationStatusRepository by inject()

    private val appExecutors: AppExecutors by inject()

    // 1 while the opt switch is off, 2 while it is on, null when the switch is not offered
    private var optInOutState: Int? = 1

    fun init() {
        view?.setUpUserData(attendeeUser)
        view?.setUpTermAndCondition(attendeeCheckInConfig.legalDisclaimer.legalDisclaimer)
        // When the switch is not offered, the state becomes null, and that null is what later
        // calls send or pass on.
        if (attendeeCheckInConfig.appointmentCheckInConfig.isOptInOut) {
            view?.showOptSwitcher()
        } else {
            optInOutState = null
        }
    }

    fun disclaimerButtonClicked() {
        if (attendeeCheckInConfig.appointmentCheckInConfig.isSignatureCapture) {
            // No update is sent from here; the signature step receives the user, the reservation
            // id and the current opt state.
            view?.goToSignatureActivity(attendeeUser, roomReservationUserId, optInOutState)
        } else {
            signInAttendee(roomReservationUserId, attendeeUser)
        }
    }

    fun onOptInOutSwitchStateChanged(checked: Boolean) {
        // An unchecked switch maps to 1 and a checked one to 2, following the field's encoding.
        optInOutState = if (!checked) {
            1
        } else {
            2
        }
    }

    /**
     * The status is sent as the PARTICIPATED ordinal with no signature file; attendeeUser.userId
     * must be non-null, or the !! throws before any request.
     */
    private fun signInAttendee(roomReservationUserId: Long, attendeeUser: AttendeeUser) {
        disposables.add(
            updateRoomReservationParticipationStatusRepository.updateRoomReservationParticipationStatus(
                RoomReservationUpdateParticipationStatusArgs(
                    roomReservationUserId,
                    attendeeUser.userId!!,
                    RoomReservationParticipationStatus.PARTICIPATED.ordinal,
                    null,
                    optInOutState
                )
            )
                .addSchedulers(appExecutors)
                .doOnSubscribe { view?.showProgress() }
                .subscribe({
                    // Progress appears on subscribe and is hidden on both outcomes; only success
                    // closes the screen.
                    view?.hideProgress()
                    view?.finishActivityWithSuccessResult(attendeeUser.userId)
                }, { error ->
                    view?.hideProgress()
                    // A failure is only logged, so the screen stays open and the button can be
                    // pressed again.
                    L.e(error)
                })
        )
    }

    fun signatureResult(signedUserId: Long) {
        view?.finishActivityWithSuccessResult(signedUserId)
    }
}
