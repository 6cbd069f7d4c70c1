/*
 * Maps one row of user_team_relation for StorIO, pairing a user id with a team id under its own
 * key. All three fields are nullable, so a row may lack any of them.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "user_team_relation")
data class SeminarUserTeamRelationEntity @StorIOSQLiteCreator constructor(
        @StorIOSQLiteColumn(key = true, name = "seminar_user_team_relation_id")
        var id: Long?,
        @StorIOSQLiteColumn(name = "seminar_user_team_relation_user_id")
        var userId: Long?,
        @StorIOSQLiteColumn(name = "seminar_user_team_relation_team_id")
        var teamId: Long?
)
