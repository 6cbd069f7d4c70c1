/*
 * Fetches one page of customer attendance from the seminar API, takes the response's returnValue
 * and maps it to domain customers. The result is emitted as an Observable that carries that single
 * list.
 */
package com.solviria.eventsthatflow.data.repository.datasource.customers

import com.solviria.eventsthatflow.data.api.mapper.CustomersApiMapper
import com.solviria.eventsthatflow.data.api.service.SeminarApiService
import com.solviria.eventsthatflow.domain.model.customer.Customer

import io.reactivex.Observable

class CustomerAttendanceRemoteDataSource(
        private val seminarApiService: SeminarApiService
) {


    fun getCompanyMenuCustomers(
            attendanceForSeminarID: Long,
            seminarId: Long,
            searchString: String?,
            pageNumber: Int,
            pageSize: Int,
            onlyWithReservations: Boolean,
            attendanceStatus: String?
    ): Observable<List<Customer>> {

        // The seventh argument is always null. The returnValue!! check turns a response without a
        // value into an error on the stream, not an emitted list.
        return seminarApiService.getCustomersAttendance(
                attendanceForSeminarID,
                seminarId,
                searchString,
                pageNumber,
                pageSize,
                onlyWithReservations,
                null,
                attendanceStatus = attendanceStatus
        )
                .map { listContainer -> listContainer.returnValue!! }
                .map { CustomersApiMapper.toDomainCustomerMenu(it) }
                .toObservable()
    }

}
