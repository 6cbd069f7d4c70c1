/*
 * Callbacks that schedule list rows send to their host for taps on an event, its subscription
 * button, track, presenter, location or avatar, and for room reservation attendee status changes.
 * Each row gets the delegate when its view holder is created.
 */
package com.solviria.eventsthatflow.ui.component.schedule.adapter

import android.view.View

import com.solviria.eventsthatflow.domain.model.FacilitatorItem
import com.solviria.eventsthatflow.domain.model.Room
import com.solviria.eventsthatflow.domain.model.SessionItem
import com.solviria.eventsthatflow.domain.model.Track

interface OnEventActionDelegate {
    fun onEventClick(view: View?, event: SessionItem, isElective: Boolean)
    fun onEventSubscriptionButtonClick(position: Int, item: SessionItem)
    fun onEventTrackClick(track: Track)
    fun onEventPresenterClick(view: View?, presenter: FacilitatorItem)
    fun onEventLocationClick(view: View?, event: SessionItem, room: Room)
    fun updateRoomReservationAttendeeStatus(status: Int, roomReservationUserID: Long, eventId: Long)
    fun openAvatar(image: String?, view: View)
}
