/*
 * Schema of the skill_percent_share table: its name, its CREATE TABLE statement, and the column
 * names that statement uses.
 */
package com.solviria.eventsthatflow.data.database.contract

object SkillPercentShareContract {
    const val TABLE_NAME = "skill_percent_share"

    /**
     * PERCENT_SHARE is REAL so fractional shares are kept. SQLite has no boolean type, so IS_BOLD
     * is held as INTEGER.
     */
    const val CREATE_TABLE =
        "CREATE TABLE ${TABLE_NAME} (" +
                "${Column.SKILL_ID} INTEGER PRIMARY KEY, " +
                "${Column.NAME} TEXT, " +
                "${Column.PERCENT_SHARE} REAL, " +
                "${Column.IS_BOLD} INTEGER)"


    object Column {
        const val SKILL_ID = "skill_percent_share_skill_id"
        const val NAME = "skill_percent_share_name"
        const val PERCENT_SHARE = "skill_percent_share_percent_share"
        const val IS_BOLD = "skill_percent_share_is_bold"
    }
}
