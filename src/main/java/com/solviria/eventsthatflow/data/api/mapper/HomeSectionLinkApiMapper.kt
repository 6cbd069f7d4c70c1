/*
 * Builds a HomeSectionLinkEntity from an API link, keeping both the ids of its linked objects and
 * the mapped objects themselves. Each nested object is converted by its own mapper.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.mapper.companies.CompanySponsorModelApiMapper
import com.solviria.eventsthatflow.data.api.model.HomeSectionLinkModelApi
import com.solviria.eventsthatflow.data.entity.HomeSectionLinkEntity

object HomeSectionLinkApiMapper {

    /**
     * Returns null only for a null model.
     */
    fun map(model: HomeSectionLinkModelApi?, isSeminarVirtual: Boolean): HomeSectionLinkEntity? {
        if (model == null) return null

        // Ids are read through safe calls, so a missing facilitator, sponsor, user or event leaves
        // its id null.
        return HomeSectionLinkEntity(
                id = model.homeSectionLinkId,
                sectionId = model.homeSectionId,
                ordinal = model.ordinal,
                linkToType = model.linkToType,
                name = model.name,
                _facilitatorId = model.facilitator?.id,
                _sponsorId = model.sponsor?.sponsorID,
                _userId = model.user?.userId,
                _locationId = null,
                _eventId = model.event?.eventId
        ).apply {
            // Nested objects are assigned after construction through apply. The event receives
            // isSeminarVirtual so its dates get the same time-zone handling as home section
            // events.
            facilitator = FacilitatorItemApiMapper.map(model.facilitator)
            location = LocationApiMapper.map(model.location)
            user = HomeSectionUserAppiMapper.map(model.user)
            event = HomeSectionEventApiMapper.map(model.event, isSeminarVirtual)
            sponsor = CompanySponsorModelApiMapper.mapToEntity(model.sponsor)
        }
    }
}
