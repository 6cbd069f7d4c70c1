/*
 * Searches the current seminar's company customers page by page. The seminar id from
 * SeminarRepository is combined with the search text, page number, page size and reservation
 * statuses from Params and passed to CustomersRepository.getCompanyCustomers. The superclass here
 * is DelayErrorUseCase rather than UseCase.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.repository.CustomersRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository

import io.reactivex.Observable

/**
 * Get the customers of the current company that match the search string.
 */
class GetCompanyCustomersUseCase(
        executor: AppExecutors,
        private val customersRepository: CustomersRepository,
        private val seminarRepository: SeminarRepository
): DelayErrorUseCase<List<Customer>, GetCompanyCustomersUseCase.Params>(executor) {

    override fun buildUseCaseObservable(params: Params): Observable<List<Customer>> {
        // Each seminar id that is emitted starts one customer query for the requested page.
        return seminarRepository.currentSeminarId()
                .flatMap { seminarId -> customersRepository
                        .getCompanyCustomers(seminarId,
                                             params.searchString,
                                             params.pageNumber,
                                             params.pageSize,
                                             params.reservationStatuses) }
    }

    /**
     * Because Params is a data class, two requests with the same search text, page and statuses
     * are equal. searchString defaults to an empty string, while the page fields and statuses must
     * always be supplied.
     */
    data class Params(val searchString: String = "",
                      val pageNumber: Int,
                      val pageSize: Int,
                      val reservationStatuses: List<String>)
}
