/*
 * One row of scoreboard_team_model: a team's name, description, compete icon and user count, keyed
 * by scoreboard_team_model_id, which is held in teamVersionId.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * StorIO updates and deletes find the row by teamVersionId, the only column marked as key.
 */
@StorIOSQLiteType(table = "scoreboard_team_model")
data class ScoreboardTeamModelEntity @StorIOSQLiteCreator constructor(
        @field:StorIOSQLiteColumn(name = "scoreboard_team_model_id", key = true) var teamVersionId: Long?,
        @field:StorIOSQLiteColumn(name = "scoreboard_team_model_name") var name: String?,
        @field:StorIOSQLiteColumn(name = "scoreboard_team_model_description") var description: String?,
        @field:StorIOSQLiteColumn(name = "scoreboard_team_model_compete_icon") var competeIcon: String?,
        @field:StorIOSQLiteColumn(name = "scoreboard_team_model_users_count") var usersCount: Int?
)
