/*
 * Maps one pending_connection row to a data class for StorIO, which builds instances through the
 * annotated constructor and writes columns through the annotated getters. Table and column names
 * come from PendingConnectionContract, so renaming one there changes both the schema and this
 * mapping.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * userID and email are both marked as keys, matching the table's composite primary key, so StorIO
 * matches a row on the pair when it updates or deletes.
 */
@StorIOSQLiteType(table = PendingConnectionContract.TABLE_NAME)
data class PendingConnectionEntity @StorIOSQLiteCreator constructor(
	@get:StorIOSQLiteColumn(
		name = PendingConnectionContract.Column.USER_ID,
		key = true
	) val userID: Long?,
	@get:StorIOSQLiteColumn(
		name = PendingConnectionContract.Column.FIRST_NAME
	) val firstName: String?,
	@get:StorIOSQLiteColumn(
		name = PendingConnectionContract.Column.LAST_NAME
	) val lastName: String?,
	@get:StorIOSQLiteColumn(
		name = PendingConnectionContract.Column.FULL_NAME
	) var fullName: String?,
	@get:StorIOSQLiteColumn(
		name = PendingConnectionContract.Column.EMAIL,
		key = true
	) val email: String?,
	@get:StorIOSQLiteColumn(
		name = PendingConnectionContract.Column.ICON_PATH
	) val iconPath: String?,
	@get:StorIOSQLiteColumn(
		name = PendingConnectionContract.Column.POSITION
	) val position: String?,
	@get:StorIOSQLiteColumn(
		name = PendingConnectionContract.Column.COMPANY
	) val company: String?,
	@get:StorIOSQLiteColumn(
		name = PendingConnectionContract.Column.CREATED_DATE
	) val createdByDate: Long
)
