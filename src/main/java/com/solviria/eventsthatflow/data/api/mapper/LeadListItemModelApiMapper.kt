/*
 * Turns API lead list items into storage entities. Nested user details are flattened into prefixed
 * columns, and each row is stamped with a lead type the caller supplies. mapList applies map to
 * every element and turns a null list into an empty one.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.LeadListItemModelApi
import com.solviria.eventsthatflow.data.entity.LeadListItemModelEntity

object LeadListItemModelApiMapper {

    /**
     * The id is forced non-null with !!, so an item without an id throws a NullPointerException
     * and aborts the whole mapList call. When createdDate is present, only its time value is
     * stored.
     */
    fun map(api: LeadListItemModelApi, leadType: Int): LeadListItemModelEntity {
        // When userDetails is null, every _userDetails field becomes null and the entity is still
        // built. The API's target value is stored as isTarget.
        return LeadListItemModelEntity(
            leadMasterID = api.leadMasterID,
            id = api.id!!,
            experientBusinessLeadID = api.experientBusinessLeadID,
            leadID = api.leadID,
            createdDate = api.createdDate?.time,
            firstName = api.firstName,
            lastName = api.lastName,
            degree = api.degree,
            email = api.email,
            phone = api.phone,
            fax = api.fax,
            company = api.company,
            businessName = api.businessName,
            title = api.title,
            address1 = api.address1,
            address2 = api.address2,
            city =  api.city,
            state = api.state,
            zip = api.zip,
            capturedBy = api.capturedBy,
            userID = api.userID,
            _userDetailsUserID = api.userDetails?.userID,
            _userDetailsCompanyCustomerID = api.userDetails?.companyCustomerID,
            _userDetailsSeminarID = api.userDetails?.seminarID,
            _userDetailsFirstName = api.userDetails?.firstName,
            _userDetailsLastName = api.userDetails?.lastName,
            _userDetailsEmail = api.userDetails?.email,
            _userDetailsIconPath = api.userDetails?.iconPath,
            _userDetailsPosition = api.userDetails?.position,
            _userDetailsFullName = api.userDetails?.fullName,
            _userDetailsCompany = api.userDetails?.company,
            _userDetailsKeyCustomer = api.userDetails?.keyCustomer,
            preferedName = api.preferedName,
            iCloud = api.iCloud,
            homePage = api.homePage,
            dateOfHire = api.dateOfHire,
            birthday = api.birthday,
            assistant = api.assistant,
            manager = api.manager,
            teamMember = api.teamMember,
            capturedDate = api.capturedDate,
            connectKey = api.connectKey,
            isKeyCustomer = api.isKeyCustomer,
            isTarget = api.target,
            leadType = leadType,
            companyCustomerId = api.companyCustomerId,
            newLead = api.newLead
        )
    }

    /**
     * Example: a null list returns an empty mutable list. A list of three items returns three
     * entities in input order, all tagged with the same leadType.
     */
    fun mapList(api: List<LeadListItemModelApi>?, leadType: Int): List<LeadListItemModelEntity> {
        return api?.map { map(it, leadType) } ?: mutableListOf()
    }
}
