/*
 * Serves customer lists filtered by attendance status by handing a local cache read and a remote
 * fetch to a RepositoryStrategy, which decides how the two streams are combined. Remote results
 * are also written back to the local source. Failures on either side turn into empty results
 * rather than errors.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.CustomersApiMapper
import com.solviria.eventsthatflow.data.repository.datasource.customers.CustomerAttendanceDataSource
import com.solviria.eventsthatflow.data.repository.datasource.customers.CustomerAttendanceLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.customers.CustomerAttendanceRemoteDataSource
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.toObservable

import io.reactivex.Observable

class CustomerAttendanceDataRepository(
    private val localDataSource: CustomerAttendanceLocalDataSource,
    private val remoteDataSource: CustomerAttendanceRemoteDataSource,

    ): CustomerAttendanceDataSource {

    override fun getCompanyMenuCustomers(
        attendanceForSeminarID: Long,
        seminarId: Long,
        searchString: String?,
        pageNumber: Int,
        pageSize: Int,
        onlyWithReservations: Boolean,
        attendanceStatus: String?,
        strategy: RepositoryStrategy?
    ): Observable<List<Customer>> {
        // A null strategy falls back to a default-constructed RepositoryStrategy. The local stream
        // gives at most one list, and a local failure becomes an empty list. The trailing
        // defaultIfEmpty emits an empty list when the combined stream completes with nothing, for
        // example when the remote call fails and its error is swallowed.
        return (strategy ?: RepositoryStrategy()).toObservable(

            localDataSource.getCompanyMenuCustomers(attendanceStatus = attendanceStatus)
                .map { it }
                .onErrorReturn { listOf() }
                .take(1/* only the first emission of the local cache is used */),

            remoteDataSource.getCompanyMenuCustomers(
                attendanceForSeminarID = attendanceForSeminarID,
                seminarId = seminarId,
                searchString = searchString,
                pageNumber = pageNumber,
                pageSize = pageSize,
                onlyWithReservations = onlyWithReservations,
                attendanceStatus = attendanceStatus
            ).map {
                // Each remote item is converted with CustomersApiMapper.toAttendanceEntity, and
                // the converted list is saved locally together with the same attendanceStatus used
                // for the local read.
                it.map { c -> CustomersApiMapper.toAttendanceEntity(c) }
                    .also { localDataSource.saveCustomerAttendanceItems(it, attendanceStatus) }

                // This refers to the outer lambda's list, so the stream emits the unconverted
                // remote list. The converted entities are used only for the save.
                it
            }



                .doOnError { L.e(it) }
                .onErrorResumeNext(Observable.empty())

        ).defaultIfEmpty(listOf())

    }


}
