/*
 * Fetches customers, a single customer and seminar attendance from two remote services as RxJava
 * Singles, and maps each response into domain models. Every method sends one request, unwraps the
 * response's returnValue with a non-null assertion and then applies a mapper. If returnValue is
 * null, the Single fails with a NullPointerException rather than emitting. The class keeps no
 * state besides the two injected services.
 */
package com.solviria.eventsthatflow.data.repository.datasource.customers

import com.solviria.eventsthatflow.data.api.mapper.CompanyCustomerFullItemModelApiMapper
import com.solviria.eventsthatflow.data.api.mapper.CustomerSeminarAttendanceApiMapper
import com.solviria.eventsthatflow.data.api.mapper.CustomersApiMapper
import com.solviria.eventsthatflow.data.api.service.CustomersApiService
import com.solviria.eventsthatflow.data.api.service.UsersApiService
import com.solviria.eventsthatflow.domain.model.customer.CompanyCustomerFullItemModel
import com.solviria.eventsthatflow.domain.model.customer.Customer
import com.solviria.eventsthatflow.domain.model.customer.UserSeminarAttendanceModel
import com.solviria.eventsthatflow.utils.extention.isSeminarVirtualMode
import io.reactivex.Single

class CustomersRemoteDataSource(
    private val customersApiService: CustomersApiService,
    private val usersApiService: UsersApiService
) : CustomersDataSource {

    override fun getCompanyCustomers(
        seminarId: Long,
        searchString: String?,
        pageNumber: Int,
        pageSize: Int,
        reservationStatuses: List<String>?
    ): Single<List<Customer>> = customersApiService.getCompanyCustomers(
        seminarId,
        searchString,
        pageNumber,
        pageSize,
        reservationStatuses
    )
        .map { it.returnValue!! }
        .map { CustomersApiMapper.toDomain(it) }

    /**
     * Differs from getCompanyCustomers only in its boolean filter and in using the menu-specific
     * mapper.
     */
    override fun getCompanyMenuCustomers(
        seminarId: Long,
        searchString: String?,
        pageNumber: Int,
        pageSize: Int,
        onlyWithReservations: Boolean
    ): Single<List<Customer>> = customersApiService.getCompanyMenuCustomers(
        seminarId,
        searchString,
        pageNumber,
        pageSize,
        onlyWithReservations
    )
        .map { it.returnValue!! }
        .map { CustomersApiMapper.toDomainCustomerMenu(it) }

    /**
     * The seminar id travels inside the edit model rather than as a separate parameter, and the
     * reply is mapped back into a Customer.
     */
    override fun saveCustomer(seminarId: Long, newCustomer: Customer): Single<Customer> =
        customersApiService.saveCustomer(
            CustomersApiMapper.toDataEditModel(
                newCustomer,
                seminarId
            )
        ).map { CustomersApiMapper.toDomain(it.returnValue!!) }

    override fun getCustomer(
        customerId: Long?,
        userId: Long?
    ): Single<CompanyCustomerFullItemModel> {
        // Read once when getCustomer is called, not when the Single is subscribed, so a later
        // subscription still uses this value.
        val isSeminarVirtual = isSeminarVirtualMode()

        // A positive customer id takes precedence; otherwise the lookup goes by user id
        val customerIdRequested = if ((customerId ?: 0) > 0) customerId else null
        // Example: customerId 5 and userId 7 sends 5 and null. customerId 0 or null with userId 7
        // sends null and 7. If both are null, both are sent as null.
        val userIdRequested = if ((customerId ?: 0) > 0) null else userId

        return usersApiService.getCompanyCustomer(
            companyCustomerID = customerIdRequested,
            userID = userIdRequested
        )
            .map { it.returnValue!! }
            .map { CompanyCustomerFullItemModelApiMapper.mapToDomain(it, isSeminarVirtual) }
    }

    /**
     * A null items list yields an empty list.
     */
    override fun getSeminarAttendance(userID: Long?): Single<List<UserSeminarAttendanceModel>> =
        usersApiService.getSeminarAttendance(userID)
            .map { it.returnValue!! }
            .map { it.items?.map { CustomerSeminarAttendanceApiMapper.mapToDomain(it) } ?: emptyList() }
}
