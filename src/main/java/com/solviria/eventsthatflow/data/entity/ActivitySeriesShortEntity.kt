/*
 * Maps one row of the activity_series_short table to an id and a name through mapping code that
 * StorIO generates from these annotations; both fields are nullable, so either column may come
 * back as NULL.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "activity_series_short")
data class ActivitySeriesShortEntity @StorIOSQLiteCreator constructor(

    @get:StorIOSQLiteColumn(name = "activity_series_short_activity_series_id", key = true)
    var activitySeriesId: Long?,

    @get:StorIOSQLiteColumn(
        name = "activity_series_short_name"
    )
    var name: String?
)
