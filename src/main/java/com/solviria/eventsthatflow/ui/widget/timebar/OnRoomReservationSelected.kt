/*
 * Callback that receives the Long id of a selected room reservation.
 */
package com.solviria.eventsthatflow.ui.widget.timebar

interface OnRoomReservationSelected{
    fun roomReservationIdSelected(id: Long)
}
