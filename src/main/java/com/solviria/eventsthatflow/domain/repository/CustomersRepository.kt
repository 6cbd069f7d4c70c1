/*
 * Declares company customer reads: one customer, two paged customer lists for a seminar, a user's
 * seminar attendance, and saving a customer. Every method returns an Observable.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.customer.CompanyCustomerFullItemModel
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.model.customer.UserSeminarAttendanceModel
import io.reactivex.Observable

interface CustomersRepository {
    /**
     * Both IDs are nullable, so the signature allows calls with either or neither set.
     */
    fun getCompanyCustomer(companyCustomerId: Long?, userId: Long?): Observable<CompanyCustomerFullItemModel>

    fun getCompanyCustomers(
        seminarId: Long,
        searchString: String?,
        pageNumber: Int,
        pageSize: Int,
        reservationStatuses: List<String>
    ): Observable<List<Customer>>

    /**
     * Shares the paging and search parameters of getCompanyCustomers but replaces the reservation
     * status list with one onlyWithReservations flag.
     */
    fun getCompanyMenuCustomers(
        seminarId: Long,
        searchString: String?,
        pageNumber: Int,
        pageSize: Int,
        onlyWithReservations: Boolean
    ): Observable<List<Customer>>

    fun getSeminarAttendance(userID: Long?): Observable<List<UserSeminarAttendanceModel>>

    fun saveCustomer(
        seminarId: Long,
        customer: Customer
    ): Observable<Customer>
}
