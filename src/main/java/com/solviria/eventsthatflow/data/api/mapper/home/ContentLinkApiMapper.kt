/*
 * Turns a nullable content link API model into either a stored entity or a domain object. map
 * copies each field one to one and passes null through. mapToDomain never returns null: it fills
 * defaults for missing identifiers and converts the website type with parseToWebsiteType.
 */
package com.solviria.eventsthatflow.data.api.mapper.home

import com.solviria.eventsthatflow.data.api.model.ContentLinkApi
import com.solviria.eventsthatflow.data.entity.ContentLinkEntity
import com.solviria.eventsthatflow.data.entity.mapper.parseToWebsiteType
import com.solviria.eventsthatflow.domain.model.home.ContentLink

object ContentLinkApiMapper {
    fun map(api: ContentLinkApi?): ContentLinkEntity? {
        if (api == null) return null
        return ContentLinkEntity(
            modalityEntityID = api.modalityEntityID,
            modalityEntityUniqueID = api.modalityEntityUniqueID,
            openModality = api.openModality,
            modalityID = api.modalityID,
            displayName = api.displayName,
            modalityData = api.modalityData,
            registeredUrlWebsiteType = api.registeredUrlWebsiteType,
            presentationSlidesCount = api.presentationSlidesCount,
            publicDownloadUrlKey = api.publicDownloadUrlKey
        )
    }

    /**
     * A null api still yields a ContentLink. modalityEntityID becomes -1, modalityID becomes 0,
     * and modalityEntityUniqueID and openModality become empty strings. Other fields stay null,
     * except the website type, which is whatever parseToWebsiteType returns for null.
     */
    fun mapToDomain(api: ContentLinkApi?): ContentLink {
        return ContentLink(
            modalityEntityID = api?.modalityEntityID ?: -1,
            modalityEntityUniqueID = api?.modalityEntityUniqueID ?: "",
            openModality = api?.openModality ?: "",
            modalityID = api?.modalityID ?: 0,
            displayName = api?.displayName,
            modalityData = api?.modalityData,
            registeredUrlWebsiteType = api?.registeredUrlWebsiteType.parseToWebsiteType(),
            presentationSlidesCount = api?.presentationSlidesCount,
            publicDownloadUrlKey = api?.publicDownloadUrlKey
        )
    }
}
