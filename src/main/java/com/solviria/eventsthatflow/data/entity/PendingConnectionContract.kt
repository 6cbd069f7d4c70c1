/*
 * Holds the table name, the column names and the creation SQL for the pending_connection table, so
 * the schema and the entity mapped to it share one set of names.
 */
package com.solviria.eventsthatflow.data.entity

object PendingConnectionContract {
	const val TABLE_NAME: String = "pending_connection"
	/**
	 * The primary key spans user ID and email together, so two rows may share either value but not
	 * both, and SQLite rejects a plain insert that repeats the pair.
	 */
	const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
			"${Column.USER_ID} INTEGER," +
			"${Column.FIRST_NAME} TEXT," +
			"${Column.LAST_NAME} TEXT," +
			"${Column.FULL_NAME} TEXT," +
			"${Column.EMAIL} TEXT," +
			"${Column.ICON_PATH} TEXT," +
			"${Column.POSITION} INTEGER," +
			"${Column.COMPANY} TEXT," +
			"${Column.CREATED_DATE} TEXT," +
			"PRIMARY KEY(${Column.USER_ID}, ${Column.EMAIL}))"
	
	/**
	 * Each column name carries the table prefix.
	 */
	object Column {
		const val USER_ID = "pending_connection_user_id"
		const val FIRST_NAME = "pending_connection_first_name"
		const val LAST_NAME = "pending_connection_last_name"
		const val FULL_NAME = "pending_connection_full_name"
		const val EMAIL = "pending_connection_email"
		const val ICON_PATH = "pending_connection_icon_path"
		const val POSITION = "pending_connection_position"
		const val COMPANY = "pending_connection_company"
		const val CREATED_DATE = "pending_connection_created_date"
	}
}
