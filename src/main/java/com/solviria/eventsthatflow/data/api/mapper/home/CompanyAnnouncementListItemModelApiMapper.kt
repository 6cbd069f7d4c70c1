/*
 * Converts a nullable list of company announcement API models into entities, one per item, in the
 * same order. Each entity gets the nested link's modalityEntityID as contentLinkId. After
 * construction, it also gets the full link built by ContentLinkApiMapper.
 */
package com.solviria.eventsthatflow.data.api.mapper.home

import com.solviria.eventsthatflow.data.api.model.CompanyAnnouncementListItemModelApi
import com.solviria.eventsthatflow.data.entity.CompanyAnnouncementListItemEntity

object CompanyAnnouncementListItemModelApiMapper {
    fun map(api: List<CompanyAnnouncementListItemModelApi>?): List<CompanyAnnouncementListItemEntity> {
        // A null input list gives an empty list, not null. The start date is reduced to its time
        // value, or null when it is absent.
        return api?.map {
            CompanyAnnouncementListItemEntity(
                companyAnnouncementID = it.companyAnnouncementID,
                name = it.name,
                description = it.description,
                type = it.type,
                displayOrder = it.displayOrder,
                deepLink = it.deepLink,
                data = it.data,
                imagePath = it.imagePath,
                overlayColor = it.overlayColor,
                startDateUTC = it.startDateUTC?.time,
                contentLinkId = it.contentLink?.modalityEntityID
            ).also { entity ->
                entity.contentLink = ContentLinkApiMapper.map(it.contentLink)
            }
        } ?: emptyList()
    }

}
