/*
 * Checks listing, paging, sorting and attendance filtering of a company's customers, and that a
 * newly saved customer appears among the attending customers. The service getters and helpers
 * create services on each use, so every call carries the token of the latest loginAs.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.model.customers.CompanyCustomerEditModel
import com.solviria.eventsthatflow.data.api.request.SetCustomerAttendanceArgs
import org.junit.Assert.assertEquals
import org.junit.Test

/** The company's customers, through the app's services, against the backend stand-in. */
class CustomersApiTest : StandInApiTest() {

    private val customers get() = retrofit().create(CustomersApiService::class.java)

    /**
     * Lists the customers of 501 sorted by LastName, ascending unless descending is set. The flag
     * before "LastName" is fixed to false.
     */
    private fun menu(search: String = "", page: Int = 1, size: Int = 20, descending: Boolean = false) =
        customers.getCompanyMenuCustomers(501, search, page, size, false, "LastName", descending).blockingGet().returnValue!!

    /**
     * Reads attendance for 501 with an empty search, page 1 and size 20. A null status returns
     * every status, each with its counter.
     */
    private fun attendance(status: String? = null) = retrofit().create(SeminarApiService::class.java)
        .getCustomersAttendance(501, 501, "", 1, 20, false, attendanceStatus = status).blockingGet().returnValue!!

    @Test
    fun customersAreSortedPagedAndCountedByAttendance() {
        loginAs("anna@example.com", "secret1")
        assertEquals(listOf("Hopper", "Kay", "Liskov"), menu().items.map { it.lastName })
        // With page size 1, page 2 holds the second name of the ascending order, so pages start at
        // 1.
        assertEquals(listOf("Kay"), menu(page = 2, size = 1).items.map { it.lastName })
        assertEquals(listOf("Liskov", "Kay", "Hopper"), menu(descending = true).items.map { it.lastName })
        assertEquals(listOf("Hopper"), attendance(SetCustomerAttendanceArgs.ATTENDING).items.map { it.lastName })
        // Without a status filter, the counters group customers by attendance status: one
        // Attending and one Maybe.
        assertEquals(mapOf("Attending" to 1, "Maybe" to 1), attendance().attendanceCounters.associate { it.attendanceStatus to it.count })
    }

    @Test
    fun savedCustomerWithAttendanceIsReadBack() {
        loginAs("anna@example.com", "secret1")
        val saved = customers.saveCustomer(CompanyCustomerEditModel(501, null, firstName = "Ada", lastName = "Lovelace",
            company = "Analytical Engines")).blockingGet().returnValue!!
        // Marks the new customer attending through the admin service, using the id returned by
        // saveCustomer. The expected list is in last-name order and shows the company as the
        // affiliation.
        retrofit().create(SeminarAdminApiService::class.java).setCustomerAttendance(
            SetCustomerAttendanceArgs(null, saved.companyCustomerID, 501, SetCustomerAttendanceArgs.ATTENDING)).blockingGet()
        val found = attendance(SetCustomerAttendanceArgs.ATTENDING).items.map { it.lastName to it.affiliation }
        assertEquals(listOf("Hopper" to "Acme Corp", "Lovelace" to "Analytical Engines"), found)
    }
}
