/*
 * Puts together the sponsor screen model from one entity that holds sponsors, groups and an
 * optional config. Sponsors and groups go through their own mappers and are then sorted, and the
 * config fields are read directly with defaults.
 */
package com.solviria.eventsthatflow.data.entity.mapper.companies

import com.solviria.eventsthatflow.data.entity.CompanySponsorsWithGroupsEntity
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsWithGroups

object CompanySponsorsWithGroupsDataMapper {

    /**
     * Sponsors are ordered by ordinal and groups by name. A missing list gives an empty one. With
     * no companyConfig, hideViewAllCategory defaults to true, the image URL to an empty string and
     * the editable ids to an empty list.
     */
    fun mapToDomain(entity: CompanySponsorsWithGroupsEntity): CompanySponsorsWithGroups =
        with(entity) {
            CompanySponsorsWithGroups(
                companySponsors = sponsors?.map { CompanySponsorEntityDataMapper.mapToDomain(it) }?.sortedBy { it.ordinal } ?: emptyList(),
                companySponsorsGroup = groups?.map { CompanyGroupEntityDataMapper.mapToDomain(it) }?.sortedBy { it.name } ?: emptyList(),
                hideViewAllCategory = companyConfig?.hideViewAllCategory ?: true,
                viewAllCategoryImageUrl = companyConfig?.viewAllCategoryImageUrl ?: "",
                allowedToEditSponsorIds = companyConfig?.allowedToEditSponsorIds ?: emptyList()
            )
        }
}
