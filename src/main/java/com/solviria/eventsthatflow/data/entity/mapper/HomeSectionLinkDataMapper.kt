/*
 * Converts a home section link entity into a domain HomeSectionLink. The link type code is
 * resolved with HomeSectionLinkToTypes.fromCode, and each attached target is handed to its own
 * mapper.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.HomeSectionLinkEntity
import com.solviria.eventsthatflow.data.entity.mapper.home.SeminarSponsorDataMapper
import com.solviria.eventsthatflow.domain.model.HomeSectionLink
import com.solviria.eventsthatflow.domain.model.type.HomeSectionLinkToTypes

object HomeSectionLinkDataMapper {

    fun map(entity: HomeSectionLinkEntity?): HomeSectionLink? {
        if (entity == null) return null

        return with(entity) {
            // The user, facilitator and event mappers in this package return null for null input,
            // so a link without those targets keeps them null.
            HomeSectionLink(
                id,
                sectionId,
                ordinal,
                HomeSectionLinkToTypes.fromCode(linkToType),
                name,
                LocationDataMapper.map(location),
                HomeSectionUserDataMapper.map(user),
                FacilitatorItemDataMapper.map(facilitator),
                HomeSectionEventDataMapper.map(event),
                SeminarSponsorDataMapper.map(sponsor)
            )
        }
    }
}
