/*
 * StorIO maps each row of a SQLite table to this class: id is the key column, and json holds the
 * row's content as text.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * Because the id column is marked as the key, StorIO matches rows by id.
 */
@StorIOSQLiteType(table = "seminar_user_custom_field")
data class CustomFieldEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "id", key = true)
    var id: Long,
    @StorIOSQLiteColumn(name = "json")
    var json: String?
)
