/*
 * Builds an AttendeeUser from the lead inside a ProcessScanModel; the reservations are not read.
 */
package com.solviria.eventsthatflow.domain.model.lead

import com.solviria.eventsthatflow.domain.model.AttendeeUser
import com.solviria.eventsthatflow.domain.model.type.RoomReservationParticipationStatus

fun ProcessScanModel.toAttendeeModel(): AttendeeUser{
    val userDetails = this.lead.userDetails

    // Falls back to the company customer ID: userID null and companyCustomerID 42 gives 42.
    val userID  = userDetails?.userID ?: userDetails?.companyCustomerID
    val firstName  = this.lead.firstName
    val lastName  = this.lead.lastName
    val fullName  = this.lead.fullName
    val email  = this.lead.email
    val title  = this.lead.title
    val company  = this.lead.company
    // The fourth argument is true when there is no user ID, including when userDetails is null.
    return AttendeeUser(null, null, RoomReservationParticipationStatus.NOT_SET, userDetails?.userID == null, null, userID, firstName, lastName, email, null, title, company, fullName, false)

}
