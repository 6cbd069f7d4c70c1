/*
 * Records which users belong to which scoreboard teams as user id and team id pairs, with a
 * composite primary key. Rows come from create and are written through putResolver. The resolver
 * updates a stored pair that matches, or else inserts a new one. The columns use the bare names
 * user_id and team_id, the same names as in UsersInCompeteTeamsRelation. fullColumnName gives the
 * table-qualified form for queries where a bare name would be ambiguous.
 */
package com.solviria.eventsthatflow.data.entity.relation

import android.content.ContentValues

import com.pushtorefresh.storio3.sqlite.operations.put.DefaultPutResolver
import com.pushtorefresh.storio3.sqlite.operations.put.PutResolver
import com.pushtorefresh.storio3.sqlite.queries.InsertQuery
import com.pushtorefresh.storio3.sqlite.queries.UpdateQuery

object ScoreboardUsersInTeamsRelation {
    object Column {
        const val USER_ID = "user_id"
        const val TEAM_ID = "team_id"
    }
    const val TABLE_NAME = "scoreboard_users_in_teams"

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

    /**
     * Accepts only the two Column constants. For example, fullColumnName(Column.TEAM_ID) yields
     * scoreboard_users_in_teams.team_id. Any other string, even a valid column of another table,
     * throws IllegalArgumentException.
     */
    fun fullColumnName(columnName: String): String =
            if (columnName == Column.TEAM_ID || columnName == Column.USER_ID)
                "$TABLE_NAME.${columnName}"
            else
                throw IllegalArgumentException("Input string should match to the one of existing column names")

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
