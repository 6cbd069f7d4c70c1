/*
 * Converts stored lead list entities into domain LeadListItem objects. map copies most columns
 * directly and converts createdDate to a UTC Joda DateTime. It also rebuilds the nested user
 * details from the entity's flattened underscore-prefixed columns and replaces missing
 * key-customer and target flags with false. mapList applies map to every element.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.LeadListItemModelEntity
import com.solviria.eventsthatflow.domain.model.CompanyCustomerWithUser
import com.solviria.eventsthatflow.domain.model.lead.LeadListItem
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object LeadListItemModelDataMapper {

    /**
     * A CompanyCustomerWithUser is always created, even when every _userDetails column is null, so
     * userDetails is never null in the result.
     */
    fun map(entity: LeadListItemModelEntity) =
        with(entity) {
            // Named arguments tie each column to its field whatever the constructor order is.
            // createdDate is converted, but capturedDate, dateOfHire and birthday are passed on as
            // stored.
            LeadListItem(
                leadMasterID = leadMasterID,
                id = id,
                experientBusinessLeadID = experientBusinessLeadID,
                leadID = leadID,
                createdDate = createdDate?.let { DateTime(it, DateTimeZone.UTC) },
                firstName = firstName,
                lastName = lastName,
                degree = degree,
                email = email,
                phone = phone,
                fax = fax,
                company = company,
                businessName = businessName,
                title = title,
                address1 = address1,
                address2 = address2,
                city = city,
                state = state,
                zip = zip,
                capturedBy = capturedBy,
                userID = userID,
                userDetails = CompanyCustomerWithUser(
                    userID = _userDetailsUserID,
                    companyCustomerID = _userDetailsCompanyCustomerID,
                    seminarID = _userDetailsSeminarID,
                    firstName = _userDetailsFirstName,
                    lastName = _userDetailsLastName,
                    email = _userDetailsEmail,
                    iconPath = _userDetailsIconPath,
                    position = _userDetailsPosition,
                    fullName = _userDetailsFullName,
                    company = _userDetailsCompany,
                    keyCustomer = _userDetailsKeyCustomer
                ),
                preferedName = preferedName,
                iCloud = iCloud,
                homePage = homePage,
                dateOfHire = dateOfHire,
                birthday = birthday,
                assistant = assistant,
                manager = manager,
                teamMember = teamMember,
                capturedDate = capturedDate,
                connectKey = connectKey,
                isKeyCustomer = isKeyCustomer ?: false,
                isTarget = isTarget ?: false,
                companyCustomerId = companyCustomerId,
                isNewLead = newLead
            )
        }

    /**
     * Returns a new list in the same order as the input. An empty input gives an empty list.
     */
    fun mapList(entityList: List<LeadListItemModelEntity>) =
        entityList.map { map(it) }
}
