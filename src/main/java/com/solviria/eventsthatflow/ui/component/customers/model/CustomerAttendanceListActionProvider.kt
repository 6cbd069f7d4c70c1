/*
 * Callbacks a customer attendance list raises on a row tap, a menu tap or an attendance tap.
 */
package com.solviria.eventsthatflow.ui.component.customers.model

import com.solviria.eventsthatflow.domain.model.customer.Customer

interface CustomerAttendanceListActionProvider {
    fun onCustomerClick(customer: Customer)
    fun menuClick(customer: Customer)
    fun attendanceClick(customer: Customer)
}
