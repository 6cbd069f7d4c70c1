/*
 * Turns the location form into a create-location request and returns the new location to the view.
 * onSaveButtonClick checks the required fields first and alerts the view if they are missing;
 * otherwise createNewLocation subscribes to the use case, and the emitted location ID is used to
 * build the model the screen finishes with.
 */
package com.solviria.eventsthatflow.ui.component.event_create.location.presenter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.request.CreateSeminarLocationArgs
import com.solviria.eventsthatflow.domain.interactor.event.CreateEventLocationUseCase
import com.solviria.eventsthatflow.ui.component.event_create.location.EventCreateLocationView
import com.solviria.eventsthatflow.ui.component.event_create.location.model.CreateLocationFormDataModel
import com.solviria.eventsthatflow.utils.L

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import org.koin.core.inject

class EventCreateLocationPresenter(
    _view: EventCreateLocationView
) : BasePresenter<EventCreateLocationView>(_view) {

    companion object {
        /**
         * Sent as organizer in every create request, since the form has no organizer field.
         */
        private const val EMPTY_STRING_ARGUMENT = ""
    }

    /**
     * Resolved lazily through Koin's inject delegate on first use.
     */
    private val createEventLocationUseCase: CreateEventLocationUseCase by inject()

    fun init() {}

    /**
     * calls when someone click at create button
     * @param screenData - [CreateLocationFormDataModel] object - data from screen initial form
     */
    fun onSaveButtonClick(screenData: CreateLocationFormDataModel) {
        // isBlank also rejects whitespace-only input, so a name of "  " shows the alert and
        // nothing is sent.
        if (!checkContainsRequiredData(screenData)) {
            view?.showValidationAlert(R.string.create_event_create_location_validation_alert)
            return
        }
        createNewLocation(screenData)
    }

    /**
     * Name and city are required to create a location
     */
    private fun checkContainsRequiredData(screenData: CreateLocationFormDataModel): Boolean =
        !(screenData.name.isBlank() || screenData.city.isBlank())

    private fun createNewLocation(screenData: CreateLocationFormDataModel) {
        // The form's address becomes street; state and country are sent here even though
        // convertToSeminarLocationModel later drops them.
        val addSeminarLocationArgs = CreateSeminarLocationArgs(
            name = screenData.name,
            city = screenData.city,
            organizer = EMPTY_STRING_ARGUMENT,
            street = screenData.address,
            state = screenData.state,
            zipCode = screenData.zip,
            country = screenData.country
        )
        // The subscription is added to the presenter's disposables; only the seminarLocationID
        // from each emission is used, paired with the form data.
        disposables += createEventLocationUseCase.react(addSeminarLocationArgs)
            .doOnSubscribe { view?.showProgress(true) }
            .doOnError { view?.showProgress(false) }
            .doOnComplete { view?.showProgress(true) }
            .subscribeBy(
                onError = {
                    view?.showErrorAlert(it.message)
                    L.e(it)
                },
                onNext = {
                    view?.finishScreenWithResult(screenData.convertToSeminarLocationModel(it.seminarLocationID))
                }
            )
    }
}
