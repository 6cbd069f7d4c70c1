/*
 * Contract for a screen that lists a customer's engagements, with an empty state and navigation to
 * an appointment's details along with its edit permission.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.RoomReservationWithEditAllowed
import com.solviria.eventsthatflow.domain.model.customer.UserEngagementModel

interface CustomerEngagementsView : BaseView {
    fun showEngagementItems(engagements: List<UserEngagementModel>)
    fun showEngagementsEmptyState()
    fun goToAppointmentDetails(roomReservationWithEditAllowed: RoomReservationWithEditAllowed)
}
