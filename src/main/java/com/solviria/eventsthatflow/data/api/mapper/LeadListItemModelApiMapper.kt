package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.LeadListItemModelApi
import com.solviria.eventsthatflow.data.entity.LeadListItemModelEntity

object LeadListItemModelApiMapper {

    /**
     * Copies API fields one-to-one into the entity and stamps every row with the caller's
     * leadType. id is forced with !!, so an item without an id throws NullPointerException.
     * createdDate becomes epoch milliseconds, or null when absent. The user_ fields are flattened
     * from userDetails and are all null when userDetails is null.
     */
    fun map(api: LeadListItemModelApi, leadType: Int): LeadListItemModelEntity {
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
            userId = api.userID,
            user_userId = api.userDetails?.userID,
            user_companyCustomerId = api.userDetails?.companyCustomerID,
            user_seminarId = api.userDetails?.seminarID,
            user_firstName = api.userDetails?.firstName,
            user_lastName = api.userDetails?.lastName,
            user_email = api.userDetails?.email,
            user_iconPath = api.userDetails?.iconPath,
            user_position = api.userDetails?.position,
            user_fullName = api.userDetails?.fullName,
            user_company = api.userDetails?.company,
            user_keyCustomer = api.userDetails?.keyCustomer,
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
            keyCustomer = api.isKeyCustomer,
            target = api.target,
            leadType = leadType,
            companyCustomerId = api.companyCustomerId,
            newLead = api.newLead
        )
    }

    /**
     * A null list yields an empty list rather than null. One item with a null id makes the whole
     * call throw, so no partial list is returned.
     */
    fun mapList(api: List<LeadListItemModelApi>?, leadType: Int): List<LeadListItemModelEntity> {
        return api?.map { map(it, leadType) } ?: mutableListOf()
    }
}
