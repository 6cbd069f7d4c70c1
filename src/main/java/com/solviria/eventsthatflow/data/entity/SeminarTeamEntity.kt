/*
 * Maps one row of the seminar_team table to an object through StorIO annotations, with team_id as
 * the key column. Besides the five nullable stored columns, each team holds an in-memory members
 * list that callers fill through the secondary constructor or by assigning it.
 */
package com.solviria.eventsthatflow.data.entity

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteCreator
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType

@StorIOSQLiteType(table = "seminar_team")
data class SeminarTeamEntity @StorIOSQLiteCreator constructor(
    @StorIOSQLiteColumn(name = "team_id", key = true) var teamId: Long?,
    @StorIOSQLiteColumn(name = "team_name") var teamName: String?,
    @StorIOSQLiteColumn(name = "team_ordinal") var teamOrdinal: Int?,
    @StorIOSQLiteColumn(name = "responsible_user_id") var responsibleUserID: Long?,
    @StorIOSQLiteColumn(name = "compete_icon") var competeIcon: String?
) {

    // Not a stored column and not part of equals/hashCode/copy
    var members: List<SeminarUserEntity> = emptyList()

    /**
     * Lets callers build a team with its members in one step, while StorIO creates instances
     * through the annotated primary constructor, so entities read from the table start with an
     * empty members list. A five-argument call resolves to the primary constructor.
     */
    constructor(
        teamId: Long?,
        teamName: String?,
        teamOrdinal: Int?,
        responsibleUserID: Long?,
        competeIcon: String?,
        members: List<SeminarUserEntity> = emptyList()
    ): this(teamId, teamName, teamOrdinal, responsibleUserID, competeIcon) {
        this.members = members
    }
}
