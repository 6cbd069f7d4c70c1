/*
 * Turns stored company announcement entities into domain list items, one for one and in input
 * order. companyAnnouncementID is asserted, so a missing ID throws. The raw type goes through
 * parseToMosaicTileType and the content link through ContentLinkDataMapper.
 */
package com.solviria.eventsthatflow.data.entity.mapper.home

import com.solviria.eventsthatflow.data.entity.CompanyAnnouncementListItemEntity
import com.solviria.eventsthatflow.data.entity.mapper.parseToMosaicTileType
import com.solviria.eventsthatflow.domain.model.home.CompanyAnnouncementListItem
import java.util.Date

object CompanyAnnouncementListItemDataMapper {

    /**
     * An empty list gives an empty list. Sorting by displayOrder is left to HomeScreenDataMapper.
     */
    fun map(entity: List<CompanyAnnouncementListItemEntity>): List<CompanyAnnouncementListItem> {
        return entity.map {
            // startDateUTC is read as epoch milliseconds for java.util.Date and stays null when
            // absent.
            CompanyAnnouncementListItem(
                companyAnnouncementID = it.companyAnnouncementID!!,
                name = it.name,
                description = it.description,
                type = it.type.parseToMosaicTileType(),
                displayOrder = it.displayOrder,
                deepLink = it.deepLink,
                data = it.data,
                imagePath = it.imagePath,
                overlayColor = it.overlayColor,
                contentLink = ContentLinkDataMapper.map(it.contentLink),
                startDateUTC = it.startDateUTC?.let { starDateUTC -> Date(starDateUTC) }
            )
        }
    }
}
