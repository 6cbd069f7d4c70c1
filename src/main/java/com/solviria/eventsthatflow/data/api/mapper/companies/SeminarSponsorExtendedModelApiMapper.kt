/*
 * Converts an extended sponsor response, which also carries the assigned users, into its stored
 * entity. The scalar fields go through the constructor, and the two lists are filled in
 * afterwards.
 */
package com.solviria.eventsthatflow.data.api.mapper.companies

import com.solviria.eventsthatflow.data.api.model.companies.SeminarSponsorExtendedModelApi
import com.solviria.eventsthatflow.data.entity.CompanySponsorExtendedEntity
import com.solviria.eventsthatflow.data.mapper.users.toEntity

object SeminarSponsorExtendedModelApiMapper {
    fun mapToEntity(api: SeminarSponsorExtendedModelApi): CompanySponsorExtendedEntity {
        return CompanySponsorExtendedEntity(
            sponsorID = api.sponsorID,
            seminarVersionID = api.seminarVersionID,
            name = api.name,
            description = api.description,
            imageUrl = api.imageUrl,
            url = api.url,
            ordinal = api.ordinal,
            motto = api.motto,
            twitter = api.twitter,
            instagram = api.instagram,
            facebook = api.facebook,
            linkedIn = api.linkedIn,
        ).apply {
            // A missing group list is stored as empty rather than null. Unlike the domain mapping,
            // the ids are not sorted.
            groupsIds = api.groupsIds ?: emptyList()
            // Each assigned user is converted with the toEntity extension, and a missing user list
            // becomes empty.
            assigmentUsers = api.assignmentUsers?.map { it.toEntity() } ?: emptyList()
        }
    }
}
