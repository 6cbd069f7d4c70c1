/*
 * Runs a place-autocomplete search as the user types and hands the chosen place back through the
 * view. Each text change cancels the previous lookup before starting a new one through
 * GetRealLocationUseCase, so only the latest input's results reach the view. That lookup is also
 * disposed in onDestroy.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.domain.interactor.GetRealLocationUseCase
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.ui.component.appoinment_create.location.view.NewAppointmentCustomLocationView
import com.solviria.eventsthatflow.utils.L
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.inject

class NewAppointmentCustomLocationPresenter(view: NewAppointmentCustomLocationView) :
    BasePresenter<NewAppointmentCustomLocationView>(view) {

    private val realLocationUseCase: GetRealLocationUseCase by inject()

    /**
     * Holds only the latest lookup, so it can be cancelled on the next keystroke or on destroy.
     */
    private var autocompleteDisposer: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        autocompleteDisposer?.disposeIfNeeded()
    }

    fun onItemSelected(autocompletePlace: PlaceAutocompleteModel) {
        view?.sendActivityResult(autocompletePlace)
    }

    fun onInputTextChanged(inputText: String) {
        // Disposing first stops results for older text from arriving after results for newer text.
        autocompleteDisposer?.disposeIfNeeded()
        autocompleteDisposer = realLocationUseCase
            .react(GetRealLocationUseCase.Params(inputText, true))
            .subscribeBy(
                onError = { L.e(it) },
                onNext = { view?.updateAutocompleteList(it) }
            )
    }
}
