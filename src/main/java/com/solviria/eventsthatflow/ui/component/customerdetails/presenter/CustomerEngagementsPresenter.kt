/*
 * Shows a customer's engagement list. It loads a reservation model when an engagement is picked
 * and passes that model to the view, which opens appointment details. The subscription is tracked
 * in the shared disposables.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.reservation.GetReservationModelUseCase
import com.solviria.eventsthatflow.domain.model.customer.UserEngagementModel
import com.solviria.eventsthatflow.ui.component.customerdetails.view.CustomerEngagementsView
import com.solviria.eventsthatflow.utils.L
import org.koin.core.inject

class CustomerEngagementsPresenter(_view: CustomerEngagementsView) : BasePresenter<CustomerEngagementsView>(_view) {
    
    private val getReservationModelUSeCase: GetReservationModelUseCase by inject()

    fun initialize(engagementsList: List<UserEngagementModel>) {
        // An empty list shows the empty state, and any other list is shown as items.
        if (engagementsList.isEmpty()) view?.showEngagementsEmptyState()
        else view?.showEngagementItems(engagementsList)
    }

    /**
     * The use case gets both the id and the current-user flag. A failure is only logged, so the
     * view gets no alert and no retry, and the user stays on the list.
     */
    fun loadReservationModel(reservationId: Long, reservationIsForCurrentUser: Boolean) {
        disposables.add(
                getReservationModelUSeCase.getReservationModel(reservationId, reservationIsForCurrentUser)
                        .subscribe(
                                { view?.goToAppointmentDetails(it) },
                                { L.e(it) }
                        )
        )
    }
}
