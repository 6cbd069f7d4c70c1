/*
 * Maps one row of the seminar_user_connection table, which pairs a user id with a connected user
 * id, to an object. The seminar_user_connection_id column is the key, all three columns are
 * nullable, and StorIO builds instances through the annotated constructor.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "seminar_user_connection")
data class SeminarUserConnectionEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "seminar_user_connection_id", key = true) var id: Long?,
    @StorIOSQLiteColumn(name = "seminar_user_connection_user_id") var userId: Long?,
    @StorIOSQLiteColumn(name = "seminar_user_connection_connected_user_id") var connectedUserId: Long?
)
