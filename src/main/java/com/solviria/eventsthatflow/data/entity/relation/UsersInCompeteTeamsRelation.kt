/*
 * Stores which users are members of which compete teams, one row for each user and team pair,
 * keyed on both ids. create builds a row, and putResolver writes it. The resolver updates a row
 * that already holds the pair and inserts one otherwise. Column offers both bare names and
 * table-qualified names.
 */
package com.solviria.eventsthatflow.data.entity.relation

import android.content.ContentValues

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery

object UsersInCompeteTeamsRelation {
    object Column {
        const val USER_ID = "user_id"
        /**
         * The qualified names are built at compile time from TABLE_NAME, for example
         * users_in_compete_teams.user_id. They are for queries where the bare name could also
         * match another table's column, such as user_id in the scoreboard relation.
         */
        const val USER_ID_FULL = "$TABLE_NAME.user_id"
        const val TEAM_ID = "team_id"
        const val TEAM_ID_FULL = "$TABLE_NAME.team_id"
    }
    const val TABLE_NAME = "users_in_compete_teams"

    object Request {
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "${Column.USER_ID}  INTEGER," +
                "${Column.TEAM_ID}  INTEGER," +
                "PRIMARY KEY(" +
                Column.USER_ID + ", " +
                Column.TEAM_ID + "))"
    }

    fun create(userId: Long, teamId: Long): ContentValues =
            ContentValues(2).apply {
                put(Column.USER_ID, userId)
                put(Column.TEAM_ID, teamId)
            }

    val putResolver: PutResolver<ContentValues> = object : DefaultPutResolver<ContentValues>() {
        /** {@inheritDoc} */
        override fun mapToUpdateQuery(values: ContentValues) = UpdateQuery.builder()
                .table(TABLE_NAME)
                .where("${Column.USER_ID} = ? AND ${Column.TEAM_ID} = ?")
                .whereArgs(*arrayOf(values.getAsLong(Column.USER_ID), values.getAsLong(Column.TEAM_ID)))
                .build()

        /** {@inheritDoc} */
        override fun mapToInsertQuery(`object`: ContentValues) = InsertQuery.builder()
                .table(TABLE_NAME)
                .build()

        /** {@inheritDoc} */
        override fun mapToContentValues(values: ContentValues): ContentValues = values
    }
}
