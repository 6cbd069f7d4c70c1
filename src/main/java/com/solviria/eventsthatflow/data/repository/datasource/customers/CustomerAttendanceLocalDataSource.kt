/*
 * Caches customer attendance entities in the SQLite table customer_attendance through StorIO and
 * reads them back as domain customers. Reads filter by one attendance status and sort by last
 * name. Saves first delete every stored row with the given status, then insert the new entities,
 * so that status's cached set is replaced as a whole. A later read finds the saved items only if
 * their own status column matches the status being queried.
 */
package com.solviria.eventsthatflow.data.repository.datasource.customers

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.solviria.eventsthatflow.data.api.mapper.CustomersApiMapper
import com.solviria.eventsthatflow.data.entity.CustomerAttendanceEntity
import com.solviria.eventsthatflow.domain.model.customer.Customer

import io.reactivex.Observable

class CustomerAttendanceLocalDataSource(private val storIOSQLite: StorIOSQLite) {

    /**
     * Runs the query once as a Single and turns it into an Observable that emits one mapped list
     * and then completes; no matching rows give an empty list.
     */
    fun getCompanyMenuCustomers(attendanceStatus: String?): Observable<List<Customer>> {


        return storIOSQLite.get()
                .listOfObjects(CustomerAttendanceEntity::class.java)
                .withQuery(Query
                        .builder()
                        .table("customer_attendance")
                        .where("customer_attendance_attendance_status = ?")
                        .whereArgs(attendanceStatus)
                        .orderBy("customer_attendance_last_name")
                        .build())
                .prepare()
                .asRxSingle()
                .toObservable()
                .map { entity -> entity.map { CustomersApiMapper.toDomain(it) } }
    }

    fun saveCustomerAttendanceItems(items: List<CustomerAttendanceEntity>, attendanceStatus: String?) {

        // Replace all stored items of this attendance status with the new ones
        storIOSQLite.delete()
                .byQuery(DeleteQuery
                        .builder()
                        .table("customer_attendance")
                        .where("customer_attendance_attendance_status = ?")
                        .whereArgs(attendanceStatus)
                        .build())
                .prepare()
                .executeAsBlocking()

        // Both the delete and the put block the calling thread; they run as two separate
        // executions, so the put starts only after the delete has finished.
        storIOSQLite.put().objects(items)
                .prepare()
                .executeAsBlocking()
    }

}
