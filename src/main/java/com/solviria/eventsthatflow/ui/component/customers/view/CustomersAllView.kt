/*
 * Screen contract for the customer list. It covers progress and shimmer loading, pagination
 * cut-off, an empty state, replacing or erasing the list, admin versus default menus, and
 * navigation to details, adding, refining and profile errors.
 */
package com.solviria.eventsthatflow.ui.component.customers.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.customer.CompanyCustomerFullItemModel
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.component.customers.model.CustomersRefineParams

interface CustomersAllView : BaseView {

    fun showProgress()

    fun hideProgress()

    /**
     * The body is empty by default, so an implementation may ignore shimmer. Calling it with no
     * argument turns shimmer on.
     */
    fun showShimmerLoading(isLoading: Boolean = true) {}

    fun disablePagination()

    /**
     * Defaults to true. Pass false to hide the empty state.
     */
    fun showNoCustomers(enabled: Boolean = true)

    /**
     * The arrange type comes with the items, so the screen knows which ordering the list is in.
     */
    fun updateCustomersList(
        items: List<Customer>,
        arrangeType: CustomersRefineParams.CustomersArrangeType
    )

    fun eraseCustomersList()

    fun showDefaultMenu()

    fun showAdminMenu()

    fun goToCustomerDetails(customer: CompanyCustomerFullItemModel)

    fun goToCustomerAdd()

    fun goToRefineScreen(refineParams: CustomersRefineParams)

    fun showProfileOpenError()
}
