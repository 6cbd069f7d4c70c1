/*
 * Implements CustomersRepository by forwarding each call, with its arguments unchanged, to a
 * single CustomersRemoteDataSource and adapting the returned value to an Observable with
 * toObservable. It keeps no state or cache of its own, so results and errors come straight from
 * the remote source.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.repository.datasource.customers.CustomersRemoteDataSource
import com.solviria.eventsthatflow.domain.model.customer.CompanyCustomerFullItemModel
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.model.customer.UserSeminarAttendanceModel
import com.solviria.eventsthatflow.domain.repository.CustomersRepository

import io.reactivex.Observable

class CustomersDataRepository(
    private val dataSources: CustomersRemoteDataSource
) : CustomersRepository
{
    override fun getCompanyCustomers(
            seminarId: Long,
            searchString: String?,
            pageNumber: Int,
            pageSize: Int,
            reservationStatuses: List<String>
        ): Observable<List<Customer>> =
        dataSources.getCompanyCustomers(seminarId, searchString, pageNumber, pageSize, reservationStatuses).toObservable()

    // Unlike the attendance repository, this variant takes no attendance status or strategy and
    // reads only from the remote source.
    override fun getCompanyMenuCustomers(seminarId: Long, searchString: String?, pageNumber: Int, pageSize: Int, onlyWithReservations: Boolean): Observable<List<Customer>> {
        return dataSources.getCompanyMenuCustomers(seminarId, searchString, pageNumber, pageSize, onlyWithReservations).toObservable()
    }

    override fun saveCustomer(seminarId: Long, customer: Customer): Observable<Customer> =
            dataSources.saveCustomer(seminarId, customer).toObservable()

    // Both IDs are nullable and passed through as given. The choice between them, and what happens
    // when both are null, is left to the data source's getCustomer.
    override fun getCompanyCustomer(companyCustomerId: Long?, userId: Long?): Observable<CompanyCustomerFullItemModel> =
            dataSources.getCustomer(companyCustomerId, userId).toObservable()

    override fun getSeminarAttendance(userID: Long?): Observable<List<UserSeminarAttendanceModel>> {
        return dataSources.getSeminarAttendance(userID).toObservable()
    }
}
