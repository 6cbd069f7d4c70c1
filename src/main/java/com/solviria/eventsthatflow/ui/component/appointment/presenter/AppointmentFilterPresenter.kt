/*
 * Loads the available reservation filter parameters and passes them to the filter view. A progress
 * indicator is shown while the request runs. The subscription is kept in the base presenter's
 * disposables.
 */
package com.solviria.eventsthatflow.ui.component.appointment.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.GetReservationFilterParamsUseCase
import com.solviria.eventsthatflow.ui.component.appointment.view.AppointmentFilterView
import com.solviria.eventsthatflow.utils.L
import io.reactivex.rxkotlin.plusAssign
import org.koin.core.inject

class AppointmentFilterPresenter(
    _view: AppointmentFilterView
) : BasePresenter<AppointmentFilterView>(_view) {

    private val useCase: GetReservationFilterParamsUseCase by inject()

    /**
     * Both the success and the error path hide progress. On error the view gets no filter and the
     * failure is only logged. Every view call is skipped while view is null.
     */
    fun getFilterData() {
        view?.showProgress(true)
        disposables += useCase.react(GetReservationFilterParamsUseCase.Params())
            .subscribe({
                view?.showProgress(false)
                view?.setFilter(it)
            }, {
                view?.showProgress(false)
                L.e(it)
            })
    }
}
