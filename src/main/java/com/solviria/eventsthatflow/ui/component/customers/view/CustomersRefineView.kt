/*
 * Screen contract for the customer filter screen. It covers status choices, search text, sort
 * options, a count of matching customers, and closing with the filter either applied or discarded.
 */
package com.solviria.eventsthatflow.ui.component.customers.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.component.customers.model.CustomersRefineParams

interface CustomersRefineView : BaseView {

    /**
     * The full set of statuses is offered, and the list marks which of them are currently
     * selected.
     */
    fun setStatusesSection(
        statusesSet: Set<String>,
        selectedStatuses: List<String>
    )

    fun setupSearchSection(searchString: String?)

    /**
     * The current arrange type can be null, in which case no selection is passed.
     */
    fun setupArrangeSection(
        arrangeTypes: List<CustomersRefineParams.CustomersArrangeType>,
        arrangeType: CustomersRefineParams.CustomersArrangeType?
    )
    fun clearStatuses()
    fun finishWithAppliedFilter()
    fun finishWithCanceledFilter()
    fun setupDisplayingCustomerCount(displayingCustomersCount: Int)
    fun setCustomers(list: List<Customer>)
}
