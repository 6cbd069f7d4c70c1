/*
 * Sends a request to accept an appointment for the signed-in user and reports the result to the
 * attached view. The repository call runs on the IO scheduler and its result is observed on the
 * main thread. The subscription is added to the inherited disposables so it is released along with
 * the presenter.
 */
package com.solviria.eventsthatflow.ui.component.appointment.accept.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.repository.SeminarLocationsRepository
import com.solviria.eventsthatflow.ui.component.appointment.accept.view.AcceptAppointmentView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject

class AcceptAppointmentPresenter(view: AcceptAppointmentView) : BasePresenter<AcceptAppointmentView>(view) {

    private val seminarLocationRepository by inject<SeminarLocationsRepository>()

    fun accept(reservation: RoomReservationWithEditAllowed) {
        // A reservation without a roomReservationUser throws here, before any subscription exists,
        // so neither the progress indicator nor the error callback runs.
        disposables += seminarLocationRepository.updateRoomReservationAttendeeStatus(
            userStatus = 3,
            roomReservationUserId = reservation.roomReservationUser?.id ?: throw NullPointerException(),
            userId = AuthUtils.getUserId(),
            checkUserAvailability = false
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.showProgress(true) }
            .subscribe({
                view?.showProgress(false)
                view?.acceptComplete()
            }, {
                // Progress is hidden on both outcomes, and failures are only logged, so the view
                // gets no error callback.
                view?.showProgress(false)
                L.e(it)
            })
    }
}
