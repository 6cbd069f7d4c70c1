/*
 * Fetches a customer from the remote data source and passes on only its custom fields, converting
 * that result to an Observable so it fits the UseCase return type.
 */
package com.solviria.eventsthatflow.domain.interactor.lead

import com.solviria.eventsthatflow.data.repository.datasource.customers.CustomersRemoteDataSource
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.UseCase
import com.solviria.eventsthatflow.domain.model.CustomField

import io.reactivex.Observable

class GetCustomerCustomFieldsUseCase(
    executor: AppExecutors,
    private val customersRepository: CustomersRemoteDataSource
) : UseCase<List<CustomField>, GetCustomerCustomFieldsUseCase.Params>(executor) {

    /**
     * Both ids are nullable and are handed to getCustomer unchanged, and any error from that call
     * ends the stream with the same error.
     */
    override fun buildUseCaseObservable(params: Params): Observable<List<CustomField>> {
        return customersRepository
            .getCustomer(params.customerId, params.userId)
            .map { it.customFields }
            .toObservable()
    }

    class Params(val customerId: Long?, val userId: Long?)
}
