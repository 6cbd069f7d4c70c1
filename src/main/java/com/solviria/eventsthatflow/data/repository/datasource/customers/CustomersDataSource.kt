/*
 * Declares the customer operations a data source offers, each returned as an RxJava Single: paged
 * customer lists for a seminar, one customer's full details, a user's seminar attendance, and
 * saving a new customer.
 */
package com.solviria.eventsthatflow.data.repository.datasource.customers

import com.solviria.eventsthatflow.domain.model.customer.CompanyCustomerFullItemModel
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.model.customer.UserSeminarAttendanceModel

import io.reactivex.Single

interface CustomersDataSource {
    fun getCompanyCustomers(
        seminarId: Long,
        searchString: String?,
        pageNumber: Int,
        pageSize: Int,
        reservationStatuses: List<String>?
    ): Single<List<Customer>>

    fun getCompanyMenuCustomers(
        seminarId: Long,
        searchString: String?,
        pageNumber: Int,
        pageSize: Int,
        onlyWithReservations: Boolean
    ): Single<List<Customer>>

    /**
     * Both IDs are nullable, and the interface leaves open which of them identifies the customer.
     */
    fun getCustomer(customerId: Long?, userId: Long?): Single<CompanyCustomerFullItemModel>

    fun getSeminarAttendance(userID: Long?): Single<List<UserSeminarAttendanceModel>>

    fun saveCustomer(seminarId: Long, newCustomer: Customer): Single<Customer>
}
