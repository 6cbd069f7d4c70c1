/*
 * Defines the SQLite table of user scores, keyed by user id plus scoreboard id, along with a
 * helper that qualifies its column names.
 */
package com.solviria.eventsthatflow.data.database.contract

object ScoreboardUserRatingContract{
    const val TABLE_NAME = "scoreboard_user_rating"
    /**
     * Matches the argument against the five Column constants and returns it prefixed with the
     * table name; for example, "user_score" gives "scoreboard_user_rating.user_score". Any other
     * string throws IllegalArgumentException. A qualified name stays unambiguous in a join with
     * another table that has a column of the same name.
     */
    fun fullColumnName(columnName: String): String {
        return when(columnName){
            Column.USER_ID, Column.SCOREBOARD_ID, Column.SCORE,
            Column.RANK, Column.DETAILS_URL ->
                "$TABLE_NAME.${columnName}"
            else -> throw IllegalArgumentException("Input string should match to the one of existing column names")
        }
    }
    object Request{
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "${Column.USER_ID} INTEGER, " +
                "${Column.SCOREBOARD_ID} INTEGER, " +
                "${Column.SCORE} INTEGER, " +
                "${Column.RANK} INTEGER, " +
                "${Column.DETAILS_URL} TEXT, " +
                "PRIMARY KEY(${Column.USER_ID}, ${Column.SCOREBOARD_ID})" +
                ")"
    }
    object Column{
        const val USER_ID = "user_id"
        const val SCOREBOARD_ID = "user_scoreboard_id"
        const val SCORE = "user_score"
        const val RANK = "user_rank"
        const val DETAILS_URL = "details_url"
    }
}
