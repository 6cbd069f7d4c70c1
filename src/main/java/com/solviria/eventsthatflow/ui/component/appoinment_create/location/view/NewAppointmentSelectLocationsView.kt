/*
 * NewAppointmentSelectLocationsPresenter drives this screen: it shows progress while rooms load,
 * then shows either the room list or the empty state.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationForRentModel

interface NewAppointmentSelectLocationsView : BaseView {
    fun showProgress()
    fun hideProgress()

    fun applyRoomsList(items: List<RoomReservationForRentModel>, selectedItemIdsSet: Set<Long>)
    /**
     * Gets an empty list when nothing is selected; otherwise it gets only the loaded rooms whose
     * roomId is in the selected set.
     */
    fun finishWithResult(selectedItems: List<RoomReservationForRentModel>)
    fun showEmptyState()
}
