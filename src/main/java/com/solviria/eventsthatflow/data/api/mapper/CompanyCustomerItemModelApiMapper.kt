/*
 * Converts a company customer list item from the API into the domain CompanyCustomer, copying the
 * contact and address fields while always setting keyCustomer, jobTitle, fullName and position to
 * null.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.customers.CompanyCustomerItemModelApi
import com.solviria.eventsthatflow.domain.model.CompanyCustomer

object CompanyCustomerItemModelApiMapper {

    /**
     * companyCustomerID is forced with !!, so an item without an id throws NullPointerException
     * instead of producing a customer, and callers that may receive such items must filter them
     * out first.
     */
    fun mapToDomain(companyCustomerItemModelApi: CompanyCustomerItemModelApi): CompanyCustomer {
        return CompanyCustomer(
            companyCustomerId = companyCustomerItemModelApi.companyCustomerID!!,
            country = companyCustomerItemModelApi.country,
            firstName = companyCustomerItemModelApi.firstName,
            lastName = companyCustomerItemModelApi.lastName,
            title = companyCustomerItemModelApi.title,
            affiliation = companyCustomerItemModelApi.affiliation,
            affiliationAddress1 = companyCustomerItemModelApi.affiliationAddress1,
            affiliationAddress2 = companyCustomerItemModelApi.affiliationAddress2,
            city = companyCustomerItemModelApi.city,
            state = companyCustomerItemModelApi.state,
            zip = companyCustomerItemModelApi.zip,
            email = companyCustomerItemModelApi.email,
            phone = companyCustomerItemModelApi.phone,
            keyCustomer = null,
            userId = companyCustomerItemModelApi.userId,
            jobTitle = null,
            fullName = null,
            position = null
        )
    }
}
