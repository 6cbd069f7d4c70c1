package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * ContentLinkEntity class represents the Content Link model,
 * stored in the content_links table.
 *    */
@StorIOSQLiteType(table = "content_links")
data class ContentLinkEntity @StorIOSQLiteCreator constructor(
    @get:StorIOSQLiteColumn(name = "content_link_modality_entity_id", key = true)
    var modalityEntityID: Long?,

    @get:StorIOSQLiteColumn(name = "content_link_open_modality_unique_id")
    var modalityEntityUniqueID: String?,

    @get:StorIOSQLiteColumn(name = "content_link_open_modality")
    var openModality: String?,

    @get:StorIOSQLiteColumn(name = "content_link_modality_id")
    var modalityID: Long?,

    @get:StorIOSQLiteColumn(name = "content_link_display_name")
    var displayName: String?,

    @get:StorIOSQLiteColumn(name = "content_link_modality_data")
    var modalityData: String?,

    @get:StorIOSQLiteColumn(name = "content_link_registered_url_website_type")
    var registeredUrlWebsiteType: String?,

    @get:StorIOSQLiteColumn(name = "content_link_presentation_slides_count")
    var presentationSlidesCount: Int?,

    @get:StorIOSQLiteColumn(name = "content_link_public_download_url_key")
    var publicDownloadUrlKey: String?
)
