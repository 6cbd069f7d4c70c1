/*
 * Stores a short summary of one event in the home_section_events table, mapped by StorIO's
 * generated resolvers through the annotated constructor.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * home_section_event_event_id is the key, so a put with an existing eventID updates that row
 * instead of adding one; every column is nullable, so missing values read back as null, and both
 * dates are kept as raw Long values.
 */
@StorIOSQLiteType(table = "home_section_events")
data class HomeSectionEventShortInfoEntity @StorIOSQLiteCreator constructor(
        @field:StorIOSQLiteColumn(name = "home_section_event_event_id", key = true)
        var eventID: Long?,

        @field:StorIOSQLiteColumn(name = "home_section_event_name")
        var name: String?,

        @field:StorIOSQLiteColumn(name = "home_section_event_location")
        var location: String?,

        @field:StorIOSQLiteColumn(name = "home_section_event_event_iphone_medium_image_url")
        var eventIphoneMediumImageUrl: String?,

        @field:StorIOSQLiteColumn(name = "home_section_event_event_ipad_detail_image_url")
        var eventIpadDetailImageUrl: String?,

        @field:StorIOSQLiteColumn(name = "home_section_event_start_date")
        var startDate: Long?,

        @field:StorIOSQLiteColumn(name = "home_section_event_sub_title")
        var subTitle: String?,

        @field:StorIOSQLiteColumn(name = "home_section_event_end_date")
        var endDate: Long?)
