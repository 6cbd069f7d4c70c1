/*
 * Declares what a customer creation screen must do: show field errors, prefill data and custom
 * fields, and finish with or without a new customer.
 */
package com.solviria.eventsthatflow.ui.component.customercreate.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.LabelItem
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.component.customercreate.model.CustomerFormModel

interface NewCustomerView : BaseView {
    /**
     * The default body does nothing, so implementers may skip it; calling it with no argument
     * passes true.
     */
    fun showLoading(isLoading: Boolean = true) {}
    fun showFirstNameError()
    fun showLastNameError()
    fun showEmailError()
    fun finishWithCancel()
    fun finishWithNewCustomer(customer: Customer)
    /**
     * Calling it with no argument passes false, so editing stays off unless the caller asks for
     * it.
     */
    fun configureHeader(editEnabled: Boolean = false)
    fun assignCustomer(customer: CustomerFormModel)
    fun assignCustomFields(fields: List<LabelItem>)
}
