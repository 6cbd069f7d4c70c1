/*
 * Calls a check-in card screen receives from its presenter. They show a scanned lead and its room
 * reservation state: no reservation, a check-in action, or an undo action, each with a matching
 * header. They also send the user on to the disclaimer or signature sign-in steps, the
 * appointments screen, or the lead's full profile.
 */
package com.solviria.eventsthatflow.ui.component.leadbarcodescanner.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.AttendeeCheckInConfig
import com.solviria.eventsthatflow.domain.model.AttendeeUser
import com.solviria.eventsthatflow.domain.model.CustomField
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationModel
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyAnswer
import com.solviria.eventsthatflow.domain.model.lead.LeadSurveyListItem

interface LeadCheckInCardView : BaseView {
    fun showProgress()
    fun hideProgress()
    fun showShimmerProgress()
    fun hideShimmerProgress()
    fun showLeadProfileData(lead: LeadListItem)
    fun showNoReservation()
    /**
     * Shows a reservation the lead can be checked in to.
     */
    fun showReservationCheckIn(reservation: RoomReservationModel)
    /**
     * Shows a reservation whose check-in can be undone.
     */
    fun showReservationUndoCheckIn(reservation: RoomReservationModel)
    fun showCheckedInHeader()
    fun showUndoCheckedInHeader()
    /**
     * Opens sign-in at the disclaimer step, passing the check-in configuration together with the
     * attendee and reservation user id.
     */
    fun goToSignInDisclaimerActivity(attendeeCheckInConfig: AttendeeCheckInConfig, attendeeUser: AttendeeUser, roomReservationUserId: Long)
    /**
     * Opens sign-in at the signature step; it takes no check-in configuration.
     */
    fun goToSignInSignatureActivity(attendeeUser: AttendeeUser, roomReservationUserId: Long)
    fun goToAppointmentsActivity()
    fun openLeadProfile(
        lead: LeadListItem,
        leadProfileMetadata: List<LeadSurveyListItem>,
        leadProfileAnswers: List<LeadSurveyAnswer>,
        customFields: List<CustomField>
    )
}
