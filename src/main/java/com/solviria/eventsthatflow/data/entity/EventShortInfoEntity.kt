/*
 * Holds a short summary of an event as a row of the events_short_info table, read and written
 * through StorIO resolvers built from the column annotations.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Every field is nullable and mutable, including the key id, so a row may lack any value. All
 * column names carry the event_short_info_ prefix, and queries must use them exactly as written
 * here.
 */
@StorIOSQLiteType(table = "events_short_info")
data class EventShortInfoEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "event_short_info_id", key = true) var id: Long?,
    @StorIOSQLiteColumn(name = "event_short_info_name") var name: String?,
    @StorIOSQLiteColumn(name = "event_short_info_location") var location: String?,
    @StorIOSQLiteColumn(name = "event_short_info_iphone_medium_image_url") var iphoneMediumImageUrl: String?,
    @StorIOSQLiteColumn(name = "event_short_info_ipad_detail_image_url") var ipadDetailImageUrl: String?,
    @StorIOSQLiteColumn(name = "event_short_info_start_date") var startDate: Long?,
    @StorIOSQLiteColumn(name = "event_short_info_sub_title") var subTitle: String?,
    @StorIOSQLiteColumn(name = "event_short_info_end_date") var endDate: Long?
)
