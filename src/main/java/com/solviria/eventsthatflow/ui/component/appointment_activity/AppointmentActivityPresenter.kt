/*
 * Loads the notes of one reservation for the activity screen and routes user taps to a profile
 * screen. Every callback goes through the nullable view, so it is skipped when view is null.
 */
package com.solviria.eventsthatflow.ui.component.appointment_activity

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.reservation.GetReservationNotesUseCase
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.utils.L
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.inject

class AppointmentActivityPresenter(_view: AppointmentActivityView) :
    BasePresenter<AppointmentActivityView>(_view) {

    private val getReservationNotesUseCase: GetReservationNotesUseCase by inject()

    fun initialize(roomReservationId: Long) {
        loadReservationNotes(roomReservationId)
    }

    private fun loadReservationNotes(roomReservationId: Long) {
        // The shimmer is shown on subscribe and hidden on every emission and on error. An empty
        // list leaves the adapter's current items untouched. The subscription is kept in
        // disposables.
        disposables += getReservationNotesUseCase
            .react(GetReservationNotesUseCase.Params(roomReservationId))
            .doOnSubscribe { view?.showShimmering(true) }
            .subscribeBy(
                onNext = {
                    if (it.isNotEmpty()) {
                        view?.showNotesList(it)
                    }
                    view?.showShimmering(false)
                },
                onError = {
                    view?.showShimmering(false)
                    L.e(it)
                }
            )
    }

    fun onUserClicked(user: User, isCustomer: Boolean) {
        if (isCustomer) {
            view?.goToCustomerProfile(user)
        } else {
            view?.goToAttendeeProfile(user)
        }
    }
}
