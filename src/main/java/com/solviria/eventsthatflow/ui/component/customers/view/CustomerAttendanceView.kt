/*
 * Screen contract for an attendance list that splits customers into attending and not attending.
 * It covers role-dependent controls, navigation to scheduling, attendance editing, adding and
 * refining, and offline and success alerts.
 */
package com.solviria.eventsthatflow.ui.component.customers.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.component.customers.model.CustomersRefineParams

interface CustomerAttendanceView : BaseView {
    fun showProgress()

    fun hideProgress()

    fun setUserRoleAsDefault()

    fun setUserRoleAsAdmin()

    fun goToScheduleAppointment(user: SeminarUser)

    fun goToSetCustomerAttendance(eventName: String, customer: Customer)

    /**
     * The filter comes with each list update. updateNotAttending takes the same pair, so both
     * lists can be shown under one set of refine parameters.
     */
    fun updateAttending(list: List<Customer>, filter: CustomersRefineParams)

    fun updateNotAttending(list: List<Customer>, filter: CustomersRefineParams)

    fun goToAddCustomerAttendance()

    fun goToRefineActivity(refineParams: CustomersRefineParams)

    /**
     * The action passed here is kept by the alert and run from it, for example as a retry.
     */
    fun showNoInternetAlert(action: () -> Unit)

    fun showSuccessAlert()
}
