/*
 * Loads one page of customers for the current seminar. Each seminar id from the seminar repository
 * becomes a customer query that carries the search text, page number, page size and reservation
 * filter from Params.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.repository.CustomersRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository

import io.reactivex.Observable

class GetCustomersUseCase(
        executor: AppExecutors,
        private val customersRepository: CustomersRepository,
        private val seminarRepository: SeminarRepository
) : DelayErrorUseCase<List<Customer>, GetCustomersUseCase.Params>(executor) {

    override fun buildUseCaseObservable(params: Params): Observable<List<Customer>> {
        // flatMap keeps earlier customer queries subscribed, so a newly emitted seminar id adds
        // another result stream instead of replacing the previous one.
        return seminarRepository.currentSeminarId().flatMap {
            customersRepository.getCompanyMenuCustomers(it,
                    params.searchString,
                    params.pageNumber,
                    params.pageSize,
                    params.onlyWithReservation)
        }
    }


    /**
     * Only searchString has a default, so callers must always give paging and the reservation
     * filter.
     */
    data class Params(
            val searchString: String = "",
            val pageNumber: Int,
            val pageSize: Int,
            val onlyWithReservation: Boolean
    )
}
