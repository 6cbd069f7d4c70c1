package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.CompanyCustomerWithUserModelApi
import com.solviria.eventsthatflow.domain.model.CompanyCustomerWithUser

object CompanyCustomerWithUserModelApiMapper {

    /**
     * Note the API field names: the seminar id becomes the user seminar id.
     */
    fun map(api: CompanyCustomerWithUserModelApi?): CompanyCustomerWithUser? =
        api?.let {
            CompanyCustomerWithUser(
                userId = it.userID,
                companyCustomerId = it.companyCustomerID,
                userSeminarId = it.seminarID,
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
