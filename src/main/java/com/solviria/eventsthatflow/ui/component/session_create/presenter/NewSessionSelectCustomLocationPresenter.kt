/*
 * Drives a place-autocomplete screen: each text change starts a new GetRealLocationUseCase
 * subscription whose results refresh the view's list, and picking an item returns it to the caller
 * as the activity result. A single Disposable field holds the current subscription, and it is
 * passed to disposeIfNeeded on each new input, on selection and on destroy.
 */
package com.solviria.eventsthatflow.ui.component.session_create.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.domain.interactor.GetRealLocationUseCase
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.ui.component.session_create.view.NewSessionSelectCustomLocationView
import com.solviria.eventsthatflow.utils.L
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.inject

class NewSessionSelectCustomLocationPresenter(_view: NewSessionSelectCustomLocationView) :
    BasePresenter<NewSessionSelectCustomLocationView>(_view) {
    private val realLocationUseCase by inject<GetRealLocationUseCase>()

    /**
     * Kept in its own field rather than the shared disposables so it can be replaced on every
     * keystroke; it stays null until the first input.
     */
    private var autocompleteDisposer: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        autocompleteDisposer?.let { it.disposeIfNeeded() }
    }

    fun onItemSelected(autocompletePlace: PlaceAutocompleteModel) {
        autocompleteDisposer?.let { it.disposeIfNeeded() }
        view?.sendActivityResult(autocompletePlace)
    }

    fun onInputTextChanged(inputText: String) {
        // The previous request is released first so that only the latest input's results are meant
        // to reach updateAutocompleteList.
        autocompleteDisposer?.let { it.disposeIfNeeded() }

        val params = GetRealLocationUseCase.Params(
            inputText,
            true
        )

        // Errors are only logged, so the list keeps its last contents; no schedulers are set here,
        // so the delivery thread depends on what react returns.
        autocompleteDisposer = realLocationUseCase.react(params)
            .subscribeBy(
                onError = { L.e(it) },
                onNext = { view?.updateAutocompleteList(it) }
            )
    }
}
