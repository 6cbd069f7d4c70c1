/*
 * Contract for a screen that lists a customer's seminar attendance records. It also shows an empty
 * state and a success alert, and navigates to appointment creation, attendance setting or event
 * selection.
 */
package com.solviria.eventsthatflow.ui.component.customerdetails.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.model.customer.UserSeminarAttendanceModel

interface CustomerEngagementPlanningView : BaseView {

    fun showEngagementItems(engagements: List<UserSeminarAttendanceModel>)

    fun showEngagementsEmptyState()

    fun showSuccessAlert()

    fun goToCreateAppointment(user: SeminarUser)

    fun goToSetCustomerAttendance(
        seminarId: Long,
        seminarName: String,
        user: Customer,
    )

    fun goToSelectEvent()

    fun setUserRoleAsDefault()

    /**
     * Takes the action to run again when the user picks the alert's retry option.
     */
    fun showNoInternetAlert(tryAgainAction: () -> Unit)
}
