/*
 * Fetches one facilitator by id and forwards the outcome to the view. loadFacilitator subscribes
 * to the repository stream using the app's schedulers and adds the subscription to the shared
 * disposables. Both success and error hide loading first; every view call is skipped when view is
 * null.
 */
package com.solviria.eventsthatflow.ui.component.facilitator

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.addSchedulers
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.repository.FacilitatorRepository
import io.reactivex.rxkotlin.plusAssign
import org.koin.core.inject

class FacilitatorPresenter(
        view: FacilitatorView,
        private val facilitatorId: Long
) : BasePresenter<FacilitatorView>(view) {

    /**
     * Both dependencies are resolved through Koin on first use, not at construction.
     */
    private val facilitatorRepository: FacilitatorRepository by inject()
    private val appExecutors: AppExecutors by inject()


    fun loadFacilitator() {
        disposables += facilitatorRepository.getFacilitatorById(facilitatorId)
                .addSchedulers(appExecutors)
                .subscribe(
                        { facilitator -> processedFacilitator(facilitator) },
                        { error -> processedError(error) }
                )
    }



    private fun processedFacilitator(facilitator: Facilitator) {
        view?.hideLoading()
        view?.setFacilitator(facilitator)
    }

    private fun processedError(throwable: Throwable) {
        view?.hideLoading()
        // toString gives the exception class name plus its message, not a user-friendly text.
        view?.showError(throwable.toString())
    }
}
