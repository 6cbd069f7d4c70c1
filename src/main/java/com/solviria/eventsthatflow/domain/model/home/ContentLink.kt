/*
 * Holds the content link data referenced by CompanyAnnouncementListItem.contentLink, with four
 * required fields and five nullable ones.
 */
package com.solviria.eventsthatflow.domain.model.home

import com.solviria.eventsthatflow.domain.model.type.WebsiteType

import java.io.Serializable

/**
 * Because it is Serializable, writing it fails unless a non-null WebsiteType value is also
 * serializable.
 */
data class ContentLink(
    val modalityEntityID: Long,
    val modalityEntityUniqueID: String,
    val openModality: String,
    val modalityID: Long,
    val displayName: String?,
    val modalityData: String?,
    val registeredUrlWebsiteType: WebsiteType?,
    val presentationSlidesCount: Int?,
    val publicDownloadUrlKey: String?
) : Serializable
