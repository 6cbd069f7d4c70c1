/*
 * A scoreboard's restriction message in scoreboard_teams, keyed by teams_scoreboard_id, with its
 * team ratings carried alongside.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "scoreboard_teams")
data class ScoreboardTeamsEntity @StorIOSQLiteCreator constructor(
        @field:StorIOSQLiteColumn(name = "teams_scoreboard_id", key = true) var id: Long?,
        @field:StorIOSQLiteColumn(name = "teams_scoreboard_restriction_message") var restrictionMessage: String?
) {
    /**
     * Not a column: StorIO neither stores nor fills it, so entities it reads back keep this empty
     * list.
     */
    var teamRatings: List<ScoreboardTeamRatingEntity> = listOf()

    /**
     * Supplies ratings in the same call that builds the stored fields.
     */
    constructor(id: Long?, restrictionMessage: String?, teamRatings: List<ScoreboardTeamRatingEntity> = listOf()) : this(id, restrictionMessage) {
        this.teamRatings = teamRatings
    }
}
