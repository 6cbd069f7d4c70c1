/*
 * Turns a stored sponsor together with its assigned users into the extended domain model. Each
 * user goes through UserDataMapper, and seminarVersionID is renamed to versionId.
 */
package com.solviria.eventsthatflow.data.entity.mapper.companies

import com.solviria.eventsthatflow.data.entity.CompanySponsorExtendedEntity
import com.solviria.eventsthatflow.data.entity.mapper.UserDataMapper
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorExtended

object CompanySponsorExtendedEntityDataMapper {

    /**
     * groupsIds is sorted without a null fallback. mapNotNull drops every assigned user for which
     * UserDataMapper.map returns null, so the result can be shorter than assigmentUsers.
     */
    fun mapToDomain(entity: CompanySponsorExtendedEntity): CompanySponsorExtended =
        with(entity) {
            CompanySponsorExtended(
                sponsorID = sponsorID!!,
                versionId = seminarVersionID,
                name = name,
                description = description,
                imageUrl = imageUrl,
                url = url,
                ordinal = ordinal,
                groupsIds = groupsIds.sorted(),
                motto = motto,
                twitter = twitter,
                instagram = instagram,
                facebook = facebook,
                linkedIn = linkedIn,
                assignedUsers = assigmentUsers.mapNotNull(UserDataMapper::map)
            )
        }
}
