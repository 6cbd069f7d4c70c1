/*
 * Converts the combined sponsors-and-groups response by delegating each item to
 * CompanySponsorModelApiMapper and CompanyGroupModelApiMapper. The entity form keeps the
 * response's order and nullability, while the domain form sorts both lists and adds the display
 * flags.
 */
package com.solviria.eventsthatflow.data.api.mapper.companies

import com.solviria.eventsthatflow.data.api.model.companies.SeminarSponsorWithGroupsModelApi
import com.solviria.eventsthatflow.data.entity.CompanySponsorsWithGroupsEntity
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsWithGroups

object SeminarSponsorWithGroupsModelApiMapper {
    fun mapToEntity(api: SeminarSponsorWithGroupsModelApi): CompanySponsorsWithGroupsEntity {
        // A missing sponsor or group list stays null in the entity, and null sponsor items are
        // dropped.
        return CompanySponsorsWithGroupsEntity(
            sponsors = api.sponsors?.mapNotNull { CompanySponsorModelApiMapper.mapToEntity(it) },
            groups = api.groups?.map { CompanyGroupModelApiMapper.mapToEntity(it) },
        )
    }

    fun mapToDomain(api: SeminarSponsorWithGroupsModelApi): CompanySponsorsWithGroups {
        // Sponsors are sorted by ordinal and groups by name, and a missing list becomes empty. For
        // example, sponsor ordinals 3, 1, 2 come out as 1, 2, 3. The hide flags and the view-all
        // image URL are copied unchanged.
        return CompanySponsorsWithGroups(
            companySponsors = api.sponsors?.map { CompanySponsorModelApiMapper.mapToDomain(it) }
                ?.sortedBy { it.ordinal } ?: emptyList(),
            companySponsorsGroup = api.groups?.map { CompanyGroupModelApiMapper.mapToDomain(it) }
                ?.sortedBy { it.name } ?: emptyList(),
            hideGroups = api.hideGroups,
            hideViewAllCategory = api.hideViewAllCategory,
            viewAllCategoryImageUrl = api.viewAllCategoryImageUrl,
        )
    }
}
