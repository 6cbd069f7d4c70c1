/*
 * Sends an invite request through the seminar-locations remote store, using the room reservation
 * user id, the list of ids and a reason. The call is threaded through addSchedulers with the
 * injected executors. Its subscription is kept in the presenter's disposables.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.repository.datasource.seminarlocations.SeminarLocationsRemoteDataStore
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.ui.component.appointmentdetail.view.AppointmentRequestInviteReasonView
import com.solviria.eventsthatflow.utils.L

import org.koin.core.inject

class AppointmentRequestInviteReasonPresenter(view: AppointmentRequestInviteReasonView) :
    BasePresenter<AppointmentRequestInviteReasonView>(view) {

    private val store: SeminarLocationsRemoteDataStore by inject()
    private val appExecutors: AppExecutors by inject()

    fun requestInvites(roomReservationUserID: Long, listOfIds: List<Long>,  reason: String) {
        disposables.add(
            store.requestInvite(roomReservationUserID, listOfIds, reason)
                .addSchedulers(appExecutors)
                .subscribe({
                    // Only a true result reaches the view. A false result makes no view call, and
                    // errors are only logged.
                    if (it) {
                        view?.success()
                    }
                }, {L.e(it)})
        )
    }
}
