package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.AddUserApiModel
import com.solviria.eventsthatflow.data.api.model.AddUserApiResult
import com.solviria.eventsthatflow.data.api.model.customers.CompanyCustomerContainerApi
import com.solviria.eventsthatflow.data.api.model.customers.CompanyCustomerEditModel
import com.solviria.eventsthatflow.data.api.model.customers.CompanyCustomerItemModelApi
import com.solviria.eventsthatflow.data.entity.CustomerAttendanceEntity
import com.solviria.eventsthatflow.domain.model.customer.Customer

object CustomersApiMapper {

    /**
     * Builds a Customer from one API list item, and null keyCustomer or target flags become false.
     * listOfNotNull drops null addresses. For example, address1 null and address2 "B" give ["B"],
     * which toDataEditModel later sends back as companyAddress1 "B" with companyAddress2 null.
     */
    fun toDomain(customerApi: CompanyCustomerItemModelApi): Customer {
        return Customer(
            customerID = customerApi.companyCustomerID,
            userId = customerApi.userId,
            prefix = customerApi.prefix,
            firstName = customerApi.firstName,
            lastName = customerApi.lastName,
            fullName = customerApi.fullName,
            title = customerApi.title,
            affiliation = customerApi.affiliation,
            department = customerApi.department,
            iconPath = customerApi.iconPath,
            email = customerApi.email,
            affiliationAddresses = listOfNotNull(customerApi.affiliationAddress1, customerApi.affiliationAddress2),
            country = customerApi.country,
            city = customerApi.city,
            state = customerApi.state,
            zip = customerApi.zip,
            phone = customerApi.phone,
            biography = customerApi.biography,
            lastEngagementDate = customerApi.lastEngagedDateUtc,
            isCustomerKey = customerApi.keyCustomer ?: false,
            isTarget = customerApi.target ?: false,
            attendanceStatus = customerApi.attendanceStatus
        )
    }

    /**
     * Rebuilds a Customer from an edit model, reading company into affiliation. fullName is not
     * read from the source but joined as first name, a space, then last name. If either part is
     * null, the string template writes the word null into the name. Country, state, department and
     * iconPath are left at their defaults.
     */
    fun toDomain(customerEditModel: CompanyCustomerEditModel): Customer {
        return Customer(
            customerID = customerEditModel.companyCustomerID,
            userId = customerEditModel.userId,
            prefix = customerEditModel.prefix,
            firstName = customerEditModel.firstName,
            lastName = customerEditModel.lastName,
            fullName = "${customerEditModel.firstName} ${customerEditModel.lastName}",
            title = customerEditModel.title,
            affiliation = customerEditModel.company,
            email = customerEditModel.email,
            affiliationAddresses = listOfNotNull(
                customerEditModel.companyAddress1,
                customerEditModel.companyAddress2
            ),
            city = customerEditModel.city,
            zip = customerEditModel.zip,
            phone = customerEditModel.phone,
            biography = customerEditModel.biography,
            assistantName = customerEditModel.assistantName,
            assistantPhone = customerEditModel.assistantPhone,
            assistantEmail = customerEditModel.assistantEmail
        )
    }

    /**
     * Builds a Customer from the add-user result. No customer ID or user ID is passed here, so
     * both stay at Customer's defaults. Position becomes title, company becomes affiliation, and
     * countryName, stateName and zipCode fill country, state and zip.
     */
    fun toDomain(addUserApiResult: AddUserApiResult): Customer {
        return Customer(
            firstName = addUserApiResult.firstName,
            lastName = addUserApiResult.lastName,
            fullName = addUserApiResult.fullName,
            title = addUserApiResult.position,
            affiliation = addUserApiResult.company,
            iconPath = addUserApiResult.iconPath,
            email = addUserApiResult.email,
            affiliationAddresses = listOfNotNull(
                addUserApiResult.companyAddress1,
                addUserApiResult.companyAddress2
            ),
            country = addUserApiResult.countryName,
            city = addUserApiResult.city,
            state = addUserApiResult.stateName,
            zip = addUserApiResult.zipCode,
            phone = addUserApiResult.phone
        )
    }

    /**
     * Creates the edit request for the given seminar. The address list is split by its size: two
     * entries fill both fields, one entry fills only the first, and zero or more than two entries
     * leave both fields null. So a customer with three addresses sends no address at all.
     * Department, country, state and iconPath are not sent.
     */
    fun toDataEditModel(customer: Customer, seminarId: Long): CompanyCustomerEditModel {
        val affiliationAddress1: String?
        val affiliationAddress2: String?

        when(customer.affiliationAddresses.size) {
            2 -> {
                affiliationAddress1 = customer.affiliationAddresses[0]
                affiliationAddress2 = customer.affiliationAddresses[1]
            }
            1 -> {
                affiliationAddress1 = customer.affiliationAddresses[0]
                affiliationAddress2 = null
            }
            else -> {
                affiliationAddress1 = null
                affiliationAddress2 = null
            }
        }


        return CompanyCustomerEditModel(
            seminarID = seminarId,
            userId = customer.userId,
            companyCustomerID = customer.customerID,
            prefix = customer.prefix,
            firstName = customer.firstName,
            lastName = customer.lastName,
            email = customer.email,
            phone = customer.phone,
            company = customer.affiliation,
            companyAddress1 = affiliationAddress1,
            companyAddress2 = affiliationAddress2,
            zip = customer.zip,
            city = customer.city,
            title = customer.title,
            assistantName = customer.assistantName,
            assistantPhone = customer.assistantPhone,
            assistantEmail = customer.assistantEmail,
            biography = customer.biography
        )
    }

    /**
     * Builds the add-user request with the same address split as toDataEditModel. seminarID may be
     * null and is passed through unchanged. Prefix, department, country, state and the assistant
     * fields are not sent.
     */
    fun toDataAddModel(seminarID: Long?, customer: Customer): AddUserApiModel {
        val affiliationAddress1: String?
        val affiliationAddress2: String?

        when(customer.affiliationAddresses.size) {
            2 -> {
                affiliationAddress1 = customer.affiliationAddresses[0]
                affiliationAddress2 = customer.affiliationAddresses[1]
            }
            1 -> {
                affiliationAddress1 = customer.affiliationAddresses[0]
                affiliationAddress2 = null
            }
            else -> {
                affiliationAddress1 = null
                affiliationAddress2 = null
            }
        }

        return AddUserApiModel(seminarID = seminarID,
            firstName = customer.firstName,
            lastName = customer.lastName,
            email = customer.email,
            position = customer.title,
            phone = customer.phone,
            company = customer.affiliation,
            zipCode = customer.zip,
            address1 = affiliationAddress1,
            address2 = affiliationAddress2,
            city = customer.city)
    }


    /**
     * Maps every item first, then sets each new Customer's reservations to those whose userId
     * equals its own. This mutates the objects just built, so it must run after the mapping. Each
     * customer scans the whole reservation list: 50 customers and 200 reservations make 10,000
     * comparisons. Reservations that match no customer are dropped. A customer with a null userId
     * matches only reservations whose userId is also null.
     */
    fun toDomain(api: CompanyCustomerContainerApi): List<Customer> {
        val customers = api.items.map(this::toDomain)
        customers.forEach { customer ->
            val reservationsForUser = api.reservations.filter { customer.userId == it.userId }
            customer.reservations = reservationsForUser.map(RoomReservationForCustomerModelApiMapper::mapToDomain)
        }
        return customers
    }

    fun toDomainCustomerMenu(api: CompanyCustomerContainerApi): List<Customer> {
        return api.items.map(this::toDomain)
    }

    /**
     * Stores one API item as an attendance entity. Unlike the domain mapping, it keeps both
     * address fields in their own slots and keeps lastModifiedDateTime. It stores no key-customer
     * or target flag.
     */
    fun toAttendanceEntity(customerApi: CompanyCustomerItemModelApi): CustomerAttendanceEntity {
        return CustomerAttendanceEntity(
            companyCustomerID = customerApi.companyCustomerID,
            userId = customerApi.userId,
            prefix = customerApi.prefix,
            firstName = customerApi.firstName,
            lastName = customerApi.lastName,
            fullName = customerApi.fullName,
            title = customerApi.title,
            affiliation = customerApi.affiliation,
            department = customerApi.department,
            iconPath = customerApi.iconPath,
            email = customerApi.email,
            affiliationAddress1 = customerApi.affiliationAddress1,
            affiliationAddress2 = customerApi.affiliationAddress2,
            country = customerApi.country,
            city = customerApi.city,
            state = customerApi.state,
            zip = customerApi.zip,
            phone = customerApi.phone,
            biography = customerApi.biography,
            lastModifiedDateTime = customerApi.lastModifiedDateTime,
            lastEngagedDateUtc = customerApi.lastEngagedDateUtc,
            attendanceStatus = customerApi.attendanceStatus
        )
    }

    /**
     * Turns a domain Customer back into the entity and requires a non-null userId; a null one
     * throws NullPointerException at the !! operator. Addresses are read by index with getOrNull,
     * so unlike toDataEditModel a three-entry list keeps its first two. lastModifiedDateTime is
     * always written as null.
     */
    fun toAttendanceEntity(customer: Customer): CustomerAttendanceEntity {
        return CustomerAttendanceEntity(
            companyCustomerID = customer.customerID,
            userId = customer.userId!!,
            prefix = customer.prefix,
            firstName = customer.firstName,
            lastName = customer.lastName,
            fullName = customer.fullName,
            title = customer.title,
            affiliation = customer.affiliation,
            department = customer.department,
            iconPath = customer.iconPath,
            email = customer.email,
            affiliationAddress1 = customer.affiliationAddresses.getOrNull(0),
            affiliationAddress2 = customer.affiliationAddresses.getOrNull(1),
            country = customer.country,
            city = customer.city,
            state = customer.state,
            zip = customer.zip,
            phone = customer.phone,
            biography = customer.biography,
            lastModifiedDateTime = null,
            lastEngagedDateUtc = customer.lastEngagementDate,
            attendanceStatus = customer.attendanceStatus
        )
    }

    /**
     * Reads an entity back into a Customer, joining the two address columns with listOfNotNull.
     * isCustomerKey and isTarget are left at Customer's defaults, because the entity holds neither
     * flag.
     */
    fun toDomain(customerEntity: CustomerAttendanceEntity): Customer {
        return Customer(
            customerID = customerEntity.companyCustomerID,
            userId = customerEntity.userId,
            prefix = customerEntity.prefix,
            firstName = customerEntity.firstName,
            lastName = customerEntity.lastName,
            fullName = customerEntity.fullName,
            title = customerEntity.title,
            affiliation = customerEntity.affiliation,
            department = customerEntity.department,
            iconPath = customerEntity.iconPath,
            email = customerEntity.email,
            affiliationAddresses = listOfNotNull(customerEntity.affiliationAddress1, customerEntity.affiliationAddress2),
            country = customerEntity.country,
            city = customerEntity.city,
            state = customerEntity.state,
            zip = customerEntity.zip,
            phone = customerEntity.phone,
            biography = customerEntity.biography,
            lastEngagementDate = customerEntity.lastEngagedDateUtc,
            attendanceStatus = customerEntity.attendanceStatus
        )
    }
}
