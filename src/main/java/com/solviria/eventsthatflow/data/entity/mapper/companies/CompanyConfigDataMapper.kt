/*
 * Copies the company display settings from the stored entity into the domain model, one field at a
 * time with no defaults or conversion.
 */
package com.solviria.eventsthatflow.data.entity.mapper.companies

import com.solviria.eventsthatflow.data.entity.CompanyConfigEntity
import com.solviria.eventsthatflow.domain.model.companies.CompanyConfigModel

object CompanyConfigDataMapper {

    fun mapToDomain(entity: CompanyConfigEntity) =
        CompanyConfigModel(
            hideGroups = entity.hideGroups,
            hideViewAllCategory = entity.hideViewAllCategory,
            viewAllCategoryImageUrl = entity.viewAllCategoryImageUrl,
            allowedToEditSponsorIds = entity.allowedToEditSponsorIds
        )
}
