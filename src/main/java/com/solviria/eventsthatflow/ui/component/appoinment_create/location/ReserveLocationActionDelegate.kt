/*
 * Callbacks for reserving a new location or for opening an existing reservation by its id.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location

import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location

interface ReserveLocationActionDelegate {
    fun onReserveNewLocation(location: Location)

    fun onExistReservationSelected(reservationId: Long)
}
