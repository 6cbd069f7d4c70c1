/*
 * Maps one row of the seminar_tracks table to a track with an id, a name and a color, all
 * nullable. The seminar_track_seminar_track_id column is the key, the color stays a plain string,
 * and StorIO builds instances through the annotated constructor.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "seminar_tracks")
data class SeminarTrackEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "seminar_track_seminar_track_id", key = true) var id: Long?,
    @StorIOSQLiteColumn(name = "seminar_track_name") var name: String?,
    @StorIOSQLiteColumn(name = "seminar_track_color") var color: String?
)
