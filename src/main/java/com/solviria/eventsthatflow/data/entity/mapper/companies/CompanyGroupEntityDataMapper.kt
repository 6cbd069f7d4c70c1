/*
 * Turns a stored sponsor group into its domain form; the group id is required, while the other
 * fields are copied as they are.
 */
package com.solviria.eventsthatflow.data.entity.mapper.companies

import com.solviria.eventsthatflow.data.entity.CompanyGroupEntity
import com.solviria.eventsthatflow.domain.model.companies.CompanySponsorsGroup

object CompanyGroupEntityDataMapper {

    /**
     * A null sponsorGroupId makes !! throw a NullPointerException.
     */
    fun mapToDomain(entity: CompanyGroupEntity) =
        with(entity) {
            CompanySponsorsGroup(
                sponsorGroupId = sponsorGroupId!!,
                name = name,
                description = description,
                imageUrl = imageUrl
            )
        }
}
