/*
 * Maps a nullable content link entity to the domain ContentLink and returns null for null input,
 * so callers can pass an item's optional link straight through.
 */
package com.solviria.eventsthatflow.data.entity.mapper.home

import com.solviria.eventsthatflow.data.entity.ContentLinkEntity
import com.solviria.eventsthatflow.data.entity.mapper.parseToWebsiteType
import com.solviria.eventsthatflow.domain.model.home.ContentLink

object ContentLinkDataMapper {

    fun map(entity: ContentLinkEntity?): ContentLink? {
        if (entity == null) return null

        // Only modalityEntityID is required, and it throws when missing. A missing unique ID or
        // openModality becomes an empty string, and a missing modalityID becomes 0L. The website
        // type is parsed from its raw value; the other fields are copied.
        return ContentLink(
            modalityEntityID = entity.modalityEntityID!!,
            modalityEntityUniqueID = entity.modalityEntityUniqueID.orEmpty(),
            openModality = entity.openModality.orEmpty(),
            modalityID = entity.modalityID ?: 0L,
            displayName = entity.displayName,
            modalityData = entity.modalityData,
            registeredUrlWebsiteType = entity.registeredUrlWebsiteType.parseToWebsiteType(),
            presentationSlidesCount = entity.presentationSlidesCount,
            publicDownloadUrlKey = entity.publicDownloadUrlKey,
        )
    }
}
