/*
 * Describes one row of the StorIO SQLite table "seminar_items_table", from which StorIO's
 * annotation processor generates code to write and read rows. Each annotated constructor parameter
 * is mapped to the column named in its annotation. The seminar id column is flagged as the key, so
 * it is the column StorIO uses to match a stored row. The two properties declared in the class
 * body have no column annotation, so they are neither written nor read and must be filled in by
 * the caller after a read.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "seminar_items_table")
data class SeminarItemEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "seminar_item_seminar_version_id")
    var seminarVersionId: Float?,
    @StorIOSQLiteColumn(name = "seminar_item_seminar_id", key = true)
    var seminarId: Long?,
    @StorIOSQLiteColumn(name = "seminar_item_is_primary")
    var primary: Boolean?,
    @StorIOSQLiteColumn(name = "seminar_item_name")
    var name: String?,
    @StorIOSQLiteColumn(name = "seminar_item_seminar_country")
    var seminarCountry: String?,
    @StorIOSQLiteColumn(name = "seminar_item_seminar_city")
    var seminarCity: String?,
    @StorIOSQLiteColumn(name = "seminar_item_seminar_state")
    var seminarState: String?,
    @StorIOSQLiteColumn(name = "seminar_item_seminar_zip")
    var seminarZip: String?,
    @StorIOSQLiteColumn(name = "seminar_item_description")
    var description: String?,
    @StorIOSQLiteColumn(name = "seminar_item_description_html")
    var descriptionHTML: String?,
    @StorIOSQLiteColumn(name = "seminar_item_start_date_time")
    var startDateTime: Long?,
    @StorIOSQLiteColumn(name = "seminar_item_end_date_time")
    var endDateTime: Long?,
    @StorIOSQLiteColumn(name = "seminar_item_start_date_time_utc")
    val startDateTimeUTC: Long?,
    @StorIOSQLiteColumn(name = "seminar_item_end_date_time_utc")
    val endDateTimeUTC: Long?,
    @StorIOSQLiteColumn(name = "seminar_item_seminar_date_string")
    var seminarDateString: String?,
    @StorIOSQLiteColumn(name = "seminar_item_intro_video_path")
    var introVideoPath: String?,
    @StorIOSQLiteColumn(name = "seminar_item_image_path")
    var imagePath: String?,
    @StorIOSQLiteColumn(name = "seminar_item_ipad_background_image_path")
    var ipadBackgroundImagePath: String?,
    @StorIOSQLiteColumn(name = "seminar_item_top_right_image_path")
    var topRightImagePath: String?,
    @StorIOSQLiteColumn(name = "seminar_item_details_small_image_path")
    var detailsSmallImagePath: String?,
    @StorIOSQLiteColumn(name = "seminar_item_image_in_list_path")
    var imageInListPath: String?,
    @StorIOSQLiteColumn(name = "seminar_item_is_global")
    var global: Boolean?,
    @StorIOSQLiteColumn(name = "seminar_item_site_background_image_path")
    var siteBackgroundImagePath: String?,
    @StorIOSQLiteColumn(name = "seminar_item_site_image_in_list_path")
    var siteImageInListPath: String?,
    @StorIOSQLiteColumn(name = "seminar_item_is_multilanguage")
    var multiLanguage: Boolean?,
    @StorIOSQLiteColumn(name = "seminar_item_atendees_count")
    var attendeesCount: Int?,
    @StorIOSQLiteColumn(name = "seminar_item_seminar_status")
    var seminarStatus: String?,
    @StorIOSQLiteColumn(name = "seminar_item_time_zone_id")
    var timeZoneId: String?,
    @StorIOSQLiteColumn(name = "seminar_item_time_zone_abbr")
    var timeZoneAbbr: String?,
    @StorIOSQLiteColumn(name = "seminar_item_time_zone_offset_minutes")
    var timeZoneOffsetMinutes: Int?,
    @StorIOSQLiteColumn(name = "seminar_item_company_name")
    var companyName: String?
) {
    // Not a column, so it is never persisted, starts as null on every read, is ignored by equals,
    // and is dropped by copy.
    var location: LocationEntity? = null
    // Like location, this is kept only in memory, starts as null, and is not part of equality or
    // copy.
    var userLanguage: LanguageModelEntity? = null
}
