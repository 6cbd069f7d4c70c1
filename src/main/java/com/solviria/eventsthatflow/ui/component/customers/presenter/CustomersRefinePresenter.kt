/*
 * Runs the customer filter screen: it shows the current CustomersRefineParams in the view and
 * handles apply, cancel and reset. On init it fetches customers to build the list of reservation
 * status names to choose from, and it fills the count, sort and search sections from the params.
 * Reset changes the same params object the caller passed in, then refreshes the view from it.
 */
package com.solviria.eventsthatflow.ui.component.customers.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.model.customers.RoomReservationUserStatuses
import com.solviria.eventsthatflow.domain.interactor.GetCompanyCustomersUseCase
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.ui.component.customers.model.CustomersRefineParams
import com.solviria.eventsthatflow.ui.component.customers.view.CustomersRefineView
import com.solviria.eventsthatflow.utils.L

import io.reactivex.rxkotlin.plusAssign

import org.koin.core.inject

class CustomersRefinePresenter(view: CustomersRefineView) : BasePresenter<CustomersRefineView>(view) {
    /**
     * Set only by init, so init must run before onResetClicked, which reads this value without a
     * check.
     */
    private lateinit var refineParams: CustomersRefineParams
    private val getCompanyCustomersUseCase: GetCompanyCustomersUseCase by inject()

    fun init(refineParams: CustomersRefineParams) {
        this.refineParams = refineParams
        loadCustomers()
        setupView()
    }

    fun onApplyClicked() {
        view?.finishWithAppliedFilter()
    }

    fun onCancelClicked() {
        view?.finishWithCanceledFilter()
    }

    fun onResetClicked() {
        refineParams.clear()
        setupView()
        view?.clearStatuses()
    }

    private fun loadCustomers() {
        // Requests the first page of up to 5000 customers, with an empty search and every
        // reservation status, to gather status options.
        disposables += getCompanyCustomersUseCase.react(
            (GetCompanyCustomersUseCase.Params(
                "",
                1,
                CUSTOMERS_SEARCH_LIMIT,
                RoomReservationUserStatuses.toList()
            ))
        )
            .subscribe({
                processCustomersData(it)
            }, {
                L.e(it)
            })
    }

    private fun processCustomersData(customers: List<Customer>) {
        view?.setCustomers(customers)
        // Collects each distinct status name across all reservations and skips null statuses; for
        // example, statuses A, A and B across two customers give {A, B}.
        val statuses = HashSet<String>()
        for (customer in customers) {
            customer.reservations.filter { it.reservationStatus != null }
                .map { it.reservationStatus!! }
                .mapTo(statuses) { status -> status.statusName }
        }
        // If no named status is found, the status section is never set.
        if (statuses.isNotEmpty()) {
            view?.setStatusesSection(statuses, refineParams.statuses)
        }
    }

    private fun setupView() {
        view?.setupDisplayingCustomerCount(refineParams.displayingCustomersCount)
        view?.setupArrangeSection(CustomersRefineParams.CustomersArrangeType.values().toList(), refineParams.arrangeType)
        view?.setupSearchSection(refineParams.searchString)
    }

    companion object {
        private const val CUSTOMERS_SEARCH_LIMIT = 5000
    }
}
