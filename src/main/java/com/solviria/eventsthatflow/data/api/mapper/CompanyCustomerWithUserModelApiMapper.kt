/*
 * Converts a nullable company-customer-with-user API model into its domain form, returning null
 * for null input.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.CompanyCustomerWithUserModelApi
import com.solviria.eventsthatflow.domain.model.CompanyCustomerWithUser

object CompanyCustomerWithUserModelApiMapper {

    /**
     * Copies each API field to the field of the same name.
     */
    fun map(api: CompanyCustomerWithUserModelApi?): CompanyCustomerWithUser? =
        api?.let {
            // No field receives a default, unlike the check-in mappers that turn missing flags
            // into false, so the ids and keyCustomer arrive exactly as the API sent them.
            CompanyCustomerWithUser(
                userID = it.userID,
                companyCustomerID = it.companyCustomerID,
                seminarID = it.seminarID,
                firstName = it.firstName,
                lastName = it.lastName,
                email = it.email,
                iconPath = it.iconPath,
                position = it.position,
                fullName = it.fullName,
                company = it.company,
                keyCustomer = it.keyCustomer
            )
        }
}
