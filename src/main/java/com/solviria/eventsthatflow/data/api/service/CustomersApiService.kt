/*
 * Pages through a seminar's company customers and saves a customer record, getting the same edit
 * model type back. Two methods call the same GET endpoint with different filter parameters.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.ApiResult
import com.solviria.eventsthatflow.data.api.model.customers.CompanyCustomerContainerApi
import com.solviria.eventsthatflow.data.api.model.customers.CompanyCustomerEditModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CustomersApiService {

    /**
     * Paging uses the dotted PagingArgs.Page and PagingArgs.PageSize names. Each reservation
     * status in the list becomes its own ReservationStatuses parameter, and a null list or search
     * string is left out.
     */
    @GET("Seminar/GetCompanyCustomers")
    fun getCompanyCustomers(
        @Query("SeminarID") seminarId: Long,
        @Query("SearchString") searchString: String?,
        @Query("PagingArgs.Page") pageNumber: Int,
        @Query("PagingArgs.PageSize") pageSize: Int,
        @Query("ReservationStatuses") reservationStatuses: List<String>?
    ): Single<ApiResult<CompanyCustomerContainerApi>>

    /**
     * Sorts by LastName ascending unless the caller overrides sortBy or sortDescending.
     */
    @GET("Seminar/GetCompanyCustomers")
    fun getCompanyMenuCustomers(
        @Query("SeminarID") seminarId: Long,
        @Query("SearchString") searchString: String?,
        @Query("PagingArgs.Page") pageNumber: Int,
        @Query("PagingArgs.PageSize") pageSize: Int,
        @Query("OnlyWithReservations") onlyWithReservations: Boolean,
        @Query("SortBy") sortBy: String = "LastName",
        @Query("SortDescending") sortDescending: Boolean = false
    ): Single<ApiResult<CompanyCustomerContainerApi>>

    @POST("SeminarAdmin/SaveCustomer")
    fun saveCustomer(
        @Body customer: CompanyCustomerEditModel
    ): Single<ApiResult<CompanyCustomerEditModel>>

}
