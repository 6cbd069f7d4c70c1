/*
 * Declares the screen operations that CreateEventDetailsPresenter drives. These cover setters for
 * the name, date, time, mode and location fields, the autocomplete list and create-location
 * toggle, the date and time pickers, an error alert, and the final result. The presenter keeps all
 * form state and only calls into this view.
 */
package com.solviria.eventsthatflow.ui.component.event_create.details

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.SeminarLocation
import com.solviria.eventsthatflow.domain.model.event.RealLocationAutocompleteItemModel
import com.solviria.eventsthatflow.ui.component.session_create.model.TimeIntervalModel

import org.joda.time.DateTime

interface CreateEventDetailsView : BaseView {
    fun updateNameField(name: String?)

    fun setupStartDataField(startDate: DateTime)
    fun setupEndDataField(endDate: DateTime)

    fun updateLocationAutocompleteList(autocompleteList: List<RealLocationAutocompleteItemModel>)
    fun showCreateNewLocation()
    fun hideCreateNewLocation()

    /**
     * The presenter passes noTimeSelected true with a null interval for the no-time choice, and
     * false with an interval once a time is picked.
     */
    fun setupTimeField(
        timeInterval: TimeIntervalModel?,
        noTimeSelected: Boolean,
        startDate: DateTime?,
        endDate: DateTime?
    )

    fun setupEventMultiDaysView()
    fun setupEventSingleDayView(isTimeSelected: Boolean)

    /**
     * Three overloads fill the location field from plain text, an autocomplete item, or a newly
     * created location.
     */
    fun updateLocationField(item: String?)
    fun updateLocationField(item: RealLocationAutocompleteItemModel)

    fun updateLocationField(item: SeminarLocation)

    fun updateModeSwitcher(eventMultiDaysMode: Boolean)

    fun openCreateNewLocationActivity(locationName: String)

    fun showChooseStartDateDialog(startDate: DateTime)
    fun showChooseEndDateDialog(endDate: DateTime)
    fun showChooseTimeDialog(
        startDate: DateTime,
        endDate: DateTime,
        time: TimeIntervalModel?,
        isEventMultiDaysMode: Boolean
    )

    /**
     * Receives a resource id, namely the first entry returned by checkFullModelData.
     */
    fun showErrorAlert(errorMessageResId: Int)

    fun finishActivityWithResult(resultData: DetailsActivityData)
}
