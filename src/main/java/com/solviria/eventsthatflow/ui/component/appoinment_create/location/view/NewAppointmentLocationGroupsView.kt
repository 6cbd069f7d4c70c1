/*
 * Declares what a location-group screen must support: progress, showing RoomReservationGroup
 * items, finishing with a chosen Location, or opening an on-site, custom or appointment-location
 * screen with the data that screen needs.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationGroup
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location

interface NewAppointmentLocationGroupsView : BaseView {
    fun showProgress()
    fun hideProgress()

    fun displayGroupItems(groupItems: List<RoomReservationGroup>)
    fun finishActivityWithResult(location: Location)
    /**
     * Takes a list of room ids rather than a single id, so several rooms can be passed at once.
     */
    fun openOnSiteLocation(selectedRoomId: List<Long>)
    fun openCustomLocation(customLocation: PlaceAutocompleteModel)
    /**
     * Only reservationPeopleCount is non-null here; detail, location, the user id and the type id
     * may each be absent.
     */
    fun openAppointmentLocations(detail: Detail?, location: Location?,
                                 reservationPeopleCount: Int,
                                 roomReservationUserId: Long?,
                                 locationsTypeId: Long?)
}
