/*
 * Declares what a room-list screen must support: showing or hiding progress, an empty state,
 * replacing the list of AppointmentRoom items, and scrolling to one item by index.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.AppointmentRoom
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.AppointmentRoomSelectedInterval
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location

interface NewAppointmentLocationDayView : BaseView {
    fun showEmptyState()
    fun showProgress()
    fun hideProgress()
    /**
     * Both locationForEdit and suggestedSelectionTime are nullable, so an implementation must also
     * render the list with no existing location and no suggested interval.
     */
    fun updateRoomsList(roomsList: List<AppointmentRoom>, locationForEdit: Location?,
                        suggestedSelectionTime: AppointmentRoomSelectedInterval?)

    fun scrollListTo(itemIndex: Int)
}
