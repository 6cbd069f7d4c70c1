/*
 * Maps one row of the company_announcement_list_items table to a Kotlin object through StorIO
 * annotations, from which StorIO generates the resolvers that write and read rows. Every column is
 * nullable, the announcement ID is the key, and linked content is stored only as its
 * contentLinkId.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * As a data class, equals and hashCode use only the constructor properties, so items differing
 * only in contentLink compare equal.
 */
@StorIOSQLiteType(table = "company_announcement_list_items")
data class CompanyAnnouncementListItemEntity @StorIOSQLiteCreator constructor(
        @StorIOSQLiteColumn(name = "company_announcement_list_item_company_announcement_id", key = true)
        var companyAnnouncementID: Long?,
        @StorIOSQLiteColumn(name = "company_announcement_list_item_name")
        var name: String?,
        @StorIOSQLiteColumn(name = "company_announcement_list_item_description")
        var description: String?,
        @StorIOSQLiteColumn(name = "company_announcement_list_item_type")
        var type: String?,
        @StorIOSQLiteColumn(name = "company_announcement_list_item_display_order")
        var displayOrder: Int?,
        @StorIOSQLiteColumn(name = "company_announcement_list_item_deep_link")
        var deepLink: String?,
        @StorIOSQLiteColumn(name = "company_announcement_list_item_data")
        var data: String?,
        @StorIOSQLiteColumn(name = "company_announcement_list_item_image_path")
        var imagePath: String?,
        @StorIOSQLiteColumn(name = "company_announcement_list_item_overlay_color")
        var overlayColor: String?,
        @StorIOSQLiteColumn(name = "company_announcement_list_item_start_date_utc")
        var startDateUTC: Long?,
        @StorIOSQLiteColumn(name = "company_announcement_list_item_content_link_id")
        var contentLinkId: Long?
) {
    /**
     * Not annotated as a column, so StorIO neither writes nor reads it; it stays null after a
     * query until code assigns it.
     */
    var contentLink: ContentLinkEntity? = null
}
