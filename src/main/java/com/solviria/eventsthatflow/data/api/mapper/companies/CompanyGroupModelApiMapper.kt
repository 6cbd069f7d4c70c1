/*
 * Converts one sponsor group from the API response into either its stored entity or its domain
 * model, copying identifier, name, description and image URL positionally in the same order for
 * both targets.
 */
package com.solviria.eventsthatflow.data.api.mapper.companies

import com.solviria.eventsthatflow.data.api.model.companies.SponsorGroupModelApi
import com.solviria.eventsthatflow.data.entity.CompanyGroupEntity
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsGroup

object CompanyGroupModelApiMapper {
    fun mapToEntity(api: SponsorGroupModelApi): CompanyGroupEntity {
        return CompanyGroupEntity(api.sponsorGroupId, api.name, api.description, api.imageUrl)
    }

    fun mapToDomain(api: SponsorGroupModelApi): CompanySponsorsGroup {
        return CompanySponsorsGroup(api.sponsorGroupId, api.name, api.description, api.imageUrl)
    }
}
