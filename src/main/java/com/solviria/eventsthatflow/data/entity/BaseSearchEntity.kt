/*
 * Stores one search entry per row in the base_search table through StorIO, keyed by id and tagged
 * with a user id and a source label. The source column is meant to hold one of the SOURCE_*
 * strings defined in the companion. Entries from every source share this one table and can be told
 * apart only by that column.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = BaseSearchEntity.TABLE)
data class BaseSearchEntity @StorIOSQLiteCreator constructor(
    @get:StorIOSQLiteColumn(name = COLUMN_ID, key = true) @param:StorIOSQLiteColumn(name = COLUMN_ID, key = true) var id: Long?,
    @get:StorIOSQLiteColumn(name = COLUMN_USER_ID) @param:StorIOSQLiteColumn(name = COLUMN_USER_ID) var userId: Long?,
    @get:StorIOSQLiteColumn(name = COLUMN_SOURCE) @param:StorIOSQLiteColumn(name = COLUMN_SOURCE) var source: String?,
    @get:StorIOSQLiteColumn(name = COLUMN_ITEM) @param:StorIOSQLiteColumn(name = COLUMN_ITEM) var item: String?
) {

    companion object {
        const val TABLE = "base_search"

        /**
         * Each column name is TABLE plus a suffix, so this one is base_search_id and the item
         * column is base_search_item.
         */
        const val COLUMN_ID = TABLE + "_id"
        const val COLUMN_USER_ID = TABLE + "_user_id"
        const val COLUMN_SOURCE = TABLE + "_source"
        const val COLUMN_ITEM = TABLE + "_item"

        /**
         * These are plain string constants, not an enum, so the source column itself accepts any
         * string. Only exact matches with these values place an entry under a known source.
         */
        const val SOURCE_APPOINTMENT = "source_appointment"
        const val SOURCE_ATTENDEE = "source_attendee"
        const val SOURCE_COLLECTIONS = "source_collections"
        const val SOURCE_CUSTOMERS = "source_customers"
        const val SOURCE_CUSTOMERS_ATTENDANCE = "source_customers_attendance"
        const val SOURCE_EVENTS = "source_events"
        const val SOURCE_EXPLORE = "source_explore"
        const val SOURCE_FEED_ITEMS = "source_feed_items"
        const val SOURCE_LEADS = "source_leads"
        const val SOURCE_MATERIALS = "source_materials"
        const val SOURCE_PROFILE_CONNECTIONS = "source_profile_connections"
        const val SOURCE_PROFILE_NOTES = "source_profile_notes"
        const val SOURCE_SCHEDULE = "source_schedule"
        const val SOURCE_SPEAKERS = "source_speakers"
    }
}
