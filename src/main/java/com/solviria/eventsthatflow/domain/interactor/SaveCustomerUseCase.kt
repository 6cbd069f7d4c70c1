/*
 * Saves a customer under the current seminar. Each seminar id emitted by currentSeminarId is
 * passed with the customer to saveCustomer, and flatMap merges the resulting emissions into one
 * stream. The executor goes to the DelayErrorUseCase base.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.repository.CustomersRepository
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import io.reactivex.Observable

class SaveCustomerUseCase(
    executor: AppExecutors,
    private val customersRepository: CustomersRepository,
    private val seminarRepository: SeminarRepository
) : DelayErrorUseCase<Customer, SaveCustomerUseCase.Params>(executor) {

    override fun buildUseCaseObservable(params: Params): Observable<Customer> {
        return seminarRepository.currentSeminarId().flatMap {
            customersRepository.saveCustomer(it, params.customer)
        }
    }

    data class Params(val customer: Customer)
}
