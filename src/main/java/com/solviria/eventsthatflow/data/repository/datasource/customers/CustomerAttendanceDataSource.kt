/*
 * Declares how one page of seminar customers' attendance is loaded and emitted as an RxJava
 * Observable.
 */
package com.solviria.eventsthatflow.data.repository.datasource.customers

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.model.customer.Customer

import io.reactivex.Observable

interface CustomerAttendanceDataSource {

    /**
     * Takes two seminar IDs and paging values; the search text, attendance status and strategy may
     * each be null.
     */
    fun getCompanyMenuCustomers(
        attendanceForSeminarID: Long,
        seminarId: Long,
        searchString: String?,
        pageNumber: Int,
        pageSize: Int,
        onlyWithReservations: Boolean,
        attendanceStatus: String?,
        strategy: RepositoryStrategy?
    ): Observable<List<Customer>>

}
