/*
 * Callbacks the activity presenter uses to show loaded notes, toggle the loading shimmer and open
 * a customer or attendee profile.
 */
package com.solviria.eventsthatflow.ui.component.appointment_activity

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationNoteModel

interface AppointmentActivityView : BaseView {

    fun showNotesList(notes: List<RoomReservationNoteModel>)

    fun showShimmering(isShown: Boolean)

    fun goToAttendeeProfile(user: User)

    fun goToCustomerProfile(user: User)
}
