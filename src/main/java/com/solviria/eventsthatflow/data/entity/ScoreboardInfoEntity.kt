/*
 * One row of the scoreboard_info SQLite table for StorIO, keyed by scoreboard_id. Every column is
 * nullable. The call-to-action is flattened into four prefixed columns, with its start and end
 * times kept as Long values, while display order and type stay strings.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * StorIO's annotation processor builds the row mapping from these annotations and rebuilds objects
 * through the creator constructor, so each column needs a matching parameter.
 */
@StorIOSQLiteType(table = "scoreboard_info")
data class ScoreboardInfoEntity @StorIOSQLiteCreator constructor(
    @field:StorIOSQLiteColumn(name = "scoreboard_id", key = true) var id: Long?,
    @field:StorIOSQLiteColumn(name = "scoreboard_name") var name: String?,
    @field:StorIOSQLiteColumn(name = "scoreboard_description") var description: String?,
    @field:StorIOSQLiteColumn(name = "scoreboard_info") var info: String?,
    @field:StorIOSQLiteColumn(name = "scoreboard_display_order") var displayOrder: String?,
    @field:StorIOSQLiteColumn(name = "scoreboard_image_url") var imageUrl: String?,
    @field:StorIOSQLiteColumn(name = "scoreboard_type") var scoreboardType: String?,
    @field:StorIOSQLiteColumn(name = "scoreboard_call_to_action_name") var _callToAction_name: String?,
    @field:StorIOSQLiteColumn(name = "scoreboard_call_to_action_url") var _callToAction_url: String?,
    @field:StorIOSQLiteColumn(name = "scoreboard_call_to_action_start_date_time_utc") var _callToAction_startDateTimeUTC: Long?,
    @field:StorIOSQLiteColumn(name = "scoreboard_call_to_action_end_date_time_utc") var _callToAction_endDateTimeUTC: Long?
)
