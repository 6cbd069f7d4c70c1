/*
 * Holds the create-event details form in a DetailsActivityData copy, turns each view callback into
 * a state change, and pushes the matching field updates back to the view. Typing a location starts
 * a GetRealLocationUseCase lookup. Its subscription is kept so the next keystroke, or a chosen
 * location, can dispose it. The isLocationClearLocked flag surrounds location-field updates that
 * the presenter makes itself, so those updates do not clear the chosen location ids. init is meant
 * to run first, and onSaveClicked validates the data and returns it to the view.
 */
package com.solviria.eventsthatflow.ui.component.event_create.details

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.util.disposeIfNeeded
import com.solviria.eventsthatflow.domain.interactor.event.GetRealLocationUseCase
import com.solviria.eventsthatflow.domain.model.SeminarLocation
import com.solviria.eventsthatflow.domain.model.event.RealLocationAutocompleteItemModel
import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel
import com.solviria.eventsthatflow.utils.L

import io.reactivex.disposables.Disposable

import org.joda.time.DateTime
import org.koin.core.inject

class CreateEventDetailsPresenter(_view: CreateEventDetailsView) : BasePresenter<CreateEventDetailsView>(_view) {

    private val getRealLocationUseCase by inject<GetRealLocationUseCase>()

    /**
     * Starts empty and is replaced in init; onSaveClicked hands this same instance to
     * finishActivityWithResult.
     */
    private var detailsData: DetailsActivityData = DetailsActivityData()

    // -----------------------------------------

    private var isLocationClearLocked = false
    /**
     * Latest autocomplete subscription; each new query replaces it after the old one is disposed.
     */
    private var getLocationAutocompleteDisposable: Disposable? = null

    // -----------------------------------------

    fun init(activityData: DetailsActivityData?) {
        activityData?.let { paramValue ->
            detailsData = paramValue.copy()
            view?.updateNameField(detailsData.name)
            view?.updateModeSwitcher(detailsData.isEventMultiDaysMode)
            detailsData.startDate?.let { view?.setupStartDataField(it) }
            detailsData.endDate?.let { view?.setupEndDataField(it) }
            isLocationClearLocked = true
            view?.updateLocationField(detailsData.locationName)
            getLocationAutocompleteDisposable?.disposeIfNeeded()
            isLocationClearLocked = false
        }

        // Whether or not data was passed in, the time is reset to none selected, so any
        // timeInterval carried in activityData is dropped.
        detailsData.noTimeSelected = true
        detailsData.timeInterval = null
        view?.setupTimeField(
            detailsData.timeInterval,
            detailsData.noTimeSelected,
            detailsData.startDate,
            detailsData.endDate
        )
    }

    fun onSaveClicked() {
        // checkFullModelData yields error message resource ids. Only the first one is shown, and
        // the screen finishes only when the list is empty.
        val errors = detailsData.checkFullModelData()
        if (errors.isNotEmpty()) {
            view?.showErrorAlert(errors.first())
        } else {
            view?.finishActivityWithResult(detailsData)
        }
    }

    fun onEventNameChanged(text: String) {
        detailsData.name = text
    }

    fun onEventMultiDaysModeChanged(checked: Boolean) {
        // Switching to multi-day clears the time and sets noTimeSelected to false. Switching back
        // clears endDate and tells the view whether a time is still set.
        if (checked) {
            detailsData.isEventMultiDaysMode = true

            // reset time field
            detailsData.timeInterval = null
            detailsData.noTimeSelected = false

            view?.setupEventMultiDaysView()
            view?.setupTimeField(
                detailsData.timeInterval,
                detailsData.noTimeSelected,
                detailsData.startDate,
                detailsData.endDate
            )
        } else {
            detailsData.isEventMultiDaysMode = false

            // reset end date
            detailsData.endDate = null

            view?.setupEventSingleDayView(detailsData.timeInterval != null)
        }
    }

    fun onLocationTextChanged(text: String) {
        getLocationAutocompleteDisposable?.disposeIfNeeded()
        // Manual typing invalidates a previously selected or created location; the typed name
        // itself is not stored here.
        if (!isLocationClearLocked) {
            detailsData.apply {
                locationSelectedId = null
                locationCreatedId = null
            }
        }

        // Runs even while locked, so programmatic field updates also start a lookup; callers
        // dispose it afterwards.
        loadLocationAutocompleteList(text)
    }

    fun onStartDateFieldClicked() {
        view?.showChooseStartDateDialog(detailsData.startDate ?: DateTime.now())
    }

    fun onEndDateFieldClicked() {
        view?.showChooseEndDateDialog(detailsData.endDate ?: DateTime.now())
    }

    fun onTimeFieldClicked() {
        view?.showChooseTimeDialog(
            detailsData.startDate ?: DateTime.now(),
            detailsData.endDate ?: detailsData.startDate ?: DateTime.now(),
            detailsData.timeInterval,
            detailsData.isEventMultiDaysMode
        )
    }

    fun onNoTimeSelected() {
        detailsData.noTimeSelected = true
        detailsData.timeInterval = null

        view?.setupTimeField(
            detailsData.timeInterval,
            detailsData.noTimeSelected,
            detailsData.startDate,
            detailsData.endDate
        )
    }

    fun onStartDateSelected(startDate: DateTime) {
        detailsData.startDate = startDate
        view?.setupStartDataField(detailsData.startDate!!)
    }

    fun onEndDateSelected(endDate: DateTime) {
        detailsData.endDate = endDate
        view?.setupEndDataField(detailsData.endDate!!)
    }

    fun onTimeSelected(time: TimeIntervalModel) {
        detailsData.apply {
            noTimeSelected = false
            timeInterval = time
        }

        view?.setupTimeField(
            detailsData.timeInterval,
            detailsData.noTimeSelected,
            detailsData.startDate,
            detailsData.endDate
        )
    }

    fun onCreateNewLocationClicked(text: String) {
        view?.openCreateNewLocationActivity(text)
    }

    fun onAutocompleteItemSelected(item: RealLocationAutocompleteItemModel) {
        // Choosing an existing location sets locationSelectedId but leaves any earlier
        // locationCreatedId as it was.
        detailsData.apply { locationSelectedId = item.realLocationId; locationName = item.name; locationAddress = item.address }
        isLocationClearLocked = true
        view?.updateLocationField(item)
        view?.hideCreateNewLocation()
        isLocationClearLocked = false

        getLocationAutocompleteDisposable?.disposeIfNeeded()
    }

    fun onCreateLocationResult(item: SeminarLocation) {
        // A null name or address on the created location is stored as an empty string.
        detailsData.apply { locationCreatedId = item.seminarLocationID; locationName = item.name ?: ""; locationAddress = item.address ?: "" }
        isLocationClearLocked = true
        view?.updateLocationField(item)
        view?.hideCreateNewLocation()
        isLocationClearLocked = false

        // Disposed last, so a lookup started while the field was being filled is dropped too.
        getLocationAutocompleteDisposable?.disposeIfNeeded()
    }

    // -----------------------------------------

    private fun loadLocationAutocompleteList(text: String) {
        getLocationAutocompleteDisposable = getRealLocationUseCase.react(
            GetRealLocationUseCase.Params(text, "", "")
        )
            .subscribe(
                { list ->
                    view?.updateLocationAutocompleteList(list)

                    // Offers to create a location only when a non-blank query matched nothing. For
                    // example, "Hall" with no results shows the option, while blank text or any
                    // match hides it.
                    if (list.isEmpty() && !text.isBlank()) {
                        view?.showCreateNewLocation()
                    } else {
                        view?.hideCreateNewLocation()
                    }
                },
                { error ->
                    L.e(error)
                    // On failure the suggestions are emptied and the create option is hidden, so
                    // no stale entries remain.
                    view?.updateLocationAutocompleteList(listOf())
                    view?.hideCreateNewLocation()
                }
            )
    }
}
