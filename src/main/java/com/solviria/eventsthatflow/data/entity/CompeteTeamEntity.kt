/*
 * Maps one compete_team row to an object through StorIO annotations. The primary constructor holds
 * the seven stored columns, keyed on compete_team_id, while responsibleUser and users exist only
 * in memory. The secondary constructor builds a team together with its members in one call.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

/**
 * CompeteTeamEntity class represents the Competition Team model,
 * stored in the compete_team table.
 *
 * The team members and the responsible user are not stored columns.
 *    */
@StorIOSQLiteType(table = "compete_team")
data class CompeteTeamEntity @StorIOSQLiteCreator constructor(
    @get:StorIOSQLiteColumn(name = "compete_team_seminar_id")
    var seminarID: Long?,

    @get:StorIOSQLiteColumn(name = "compete_team_id", key=true)
    var teamID: Long?,

    @get:StorIOSQLiteColumn(name = "compete_team_name")
    var teamName: String?,

    @get:StorIOSQLiteColumn(name = "compete_team_motto")
    var motto: String?,

    @get:StorIOSQLiteColumn(name = "compete_team_ordinal")
    var teamOrdinal: Int?,

    @get:StorIOSQLiteColumn(name = "compete_team_responsible_user_id")
    var responsibleUserID: Int?,

    @get:StorIOSQLiteColumn(name = "compete_team_compete_icon")
    var competeIcon: String?
) {
    /**
     * Not a column, so it stays null until set. Because it is declared outside the primary
     * constructor, it is left out of equals, hashCode, toString and copy.
     */
    var responsibleUser: UserEntity? = null

    /**
     * Empty rather than null by default. Two teams that differ only in members still compare
     * equal.
     */
    var users: List<UserEntity> = listOf()

    /**
     * A call with exactly seven arguments resolves to the primary constructor, since Kotlin
     * prefers the overload that needs no default values.
     */
    constructor(
        seminarID: Long?,
        teamID: Long?,
        teamName: String?,
        motto: String?,
        teamOrdinal: Int?,
        responsibleUserID: Int?,
        competeIcon: String?,
        users: List<UserEntity> = listOf()
    ) : this(seminarID, teamID, teamName, motto, teamOrdinal, responsibleUserID, competeIcon) {
        // Runs after the primary constructor and replaces the empty default.
        this.users = users
    }
}
