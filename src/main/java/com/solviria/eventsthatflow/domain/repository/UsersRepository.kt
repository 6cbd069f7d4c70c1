/*
 * Handles user connections, customer lookup and avatar saving for users.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.customer.CompanyCustomerFullItemModel

import io.reactivex.Observable
import io.reactivex.Single

interface UsersRepository {

    /**
     * seminarId here is a nullable Double, not a Long as in the other repositories.
     */
    fun addUserConnection(
            userId: Long,
            connectionType: String,
            seminarId: Double?): Observable<Boolean>

    /**
     * connectionType defaults to null, unlike addUserConnection, where it is required.
     */
    fun acceptRejectUserConnection(
            userId: Long,
            accept: Boolean,
            connectionType: String? = null): Single<Boolean>

    /**
     * Both ids are nullable.
     */
    fun getCustomer(customerId: Long?, userId: Long?): Observable<CompanyCustomerFullItemModel>
    fun saveAvatar(avatarFilePath: String): Observable<Boolean>
}
