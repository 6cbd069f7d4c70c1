/*
 * Converts one sponsor from the API response into its stored entity or its domain model. The two
 * targets treat group ids differently: the entity keeps them as received, while the domain model
 * sorts them and never holds null.
 */
package com.solviria.eventsthatflow.data.api.mapper.companies

import com.solviria.eventsthatflow.data.api.model.SeminarSponsorModelApi
import com.solviria.eventsthatflow.data.entity.CompanySponsorEntity
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsor

object CompanySponsorModelApiMapper {
    /**
     * A null input yields a null entity, which lets list callers such as
     * SeminarSponsorWithGroupsModelApiMapper drop missing items with mapNotNull.
     */
    fun mapToEntity(api: SeminarSponsorModelApi?): CompanySponsorEntity? {
        if(api == null){
            return null
        }
        return CompanySponsorEntity(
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
            // Group ids are assigned after construction and copied as received, so they may be
            // null and keep the response order.
            groupsIds = api.groupsIds
        }
    }

    fun mapToDomain(api: SeminarSponsorModelApi): CompanySponsor {
        // Group ids are sorted ascending, and a missing list becomes empty. For example, [7, 2, 5]
        // becomes [2, 5, 7].
        return CompanySponsor(
            sponsorID = api.sponsorID,
            seminarVersionID = api.seminarVersionID,
            name = api.name,
            description = api.description,
            imageUrl = api.imageUrl,
            url = api.url,
            ordinal = api.ordinal,
            groupsIds = api.groupsIds?.sorted() ?: emptyList(),
            motto = api.motto,
            twitter = api.twitter,
            instagram = api.instagram,
            facebook = api.facebook,
            linkedIn = api.linkedIn,
        )
    }
}
