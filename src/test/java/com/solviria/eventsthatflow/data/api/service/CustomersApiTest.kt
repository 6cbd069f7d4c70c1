package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.model.customers.CompanyCustomerContainerApi
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** The company's customers against the backend stand-in. */
class CustomersApiTest : StandInApiTest() {

    private fun customers(vararg query: Pair<String, String>) = get<CompanyCustomerContainerApi>("Seminar/GetCompanyCustomers",
        *(mapOf("SeminarID" to "501", "SearchString" to "", "PagingArgs.Page" to "1", "PagingArgs.PageSize" to "20") + query)
            .toList().toTypedArray()).returnValue!!

    @Test
    fun customersAreSortedPagedAndCountedByAttendance() {
        loginAs("anna@example.com", "secret1")
        assertEquals(listOf("Hopper", "Kay", "Liskov"), customers().items.map { it.lastName })
        assertEquals(listOf("Kay"), customers("PagingArgs.Page" to "2", "PagingArgs.PageSize" to "1").items.map { it.lastName })
        assertEquals(listOf("Liskov", "Kay", "Hopper"), customers("SortDescending" to "true").items.map { it.lastName })
        assertEquals(listOf("Hopper"), customers("AttendanceStatus" to "Invited").items.map { it.lastName })
        assertEquals(mapOf("Invited" to 1, "Registered" to 1), customers().attendanceCounters.associate { it.attendanceStatus to it.count })
    }

    @Test
    fun savedCustomerWithAttendanceIsReadBack() {
        loginAs("anna@example.com", "secret1")
        val saved = post<JsonObject>("SeminarAdmin/SaveCustomer", mapOf("SeminarID" to 501, "FirstName" to "Ada",
            "LastName" to "Lovelace", "Company" to "Analytical Engines")).returnValue!!
        post<Any>("SeminarAdmin/SetCustomerAttendance", mapOf("CustomerID" to saved["CustomerID"].asLong, "SeminarID" to 501,
            "AttendanceStatus" to "Invited"))
        val found = customers("SearchString" to "lovelace").items.single()
        assertEquals("Analytical Engines", found.affiliation)
        assertEquals("Invited", found.attendanceStatus)
    }
}
