/*
 * Screen contract for saving attendance: progress toggling, an offline alert carrying a retry
 * action, and save confirmation.
 */
package com.solviria.eventsthatflow.ui.component.customers.view

import com.solviria.eventsthatflow.base.BaseView

interface AddCustomerAttendanceView : BaseView {
    fun showProgress()

    fun hideProgress()

    fun showNoInternetAlert(action: () -> Unit)

    fun showAttendanceStatusSaved()
}
