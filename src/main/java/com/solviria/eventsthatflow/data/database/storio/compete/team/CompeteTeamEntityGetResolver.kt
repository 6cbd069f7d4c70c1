/*
 * Builds a compete team from a cursor row and loads its related users. mapFromCursor takes the
 * inherited mapping, then runs one join query for team members and, if set, one query for the
 * responsible user. Both lookups use raw SQL with bound arguments and a newly created
 * UserEntityStorIOSQLiteGetResolver, so users here are not mapped through an injected resolver.
 * Each mapped team costs one or two extra blocking queries.
 */
package com.solviria.eventsthatflow.data.database.storio.compete.team

import android.database.Cursor

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.CompeteTeamEntity
import com.solviria.eventsthatflow.data.entity.CompeteTeamEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.UserEntity
import com.solviria.eventsthatflow.data.entity.UserEntityStorIOSQLiteGetResolver

class CompeteTeamEntityGetResolver: CompeteTeamEntityStorIOSQLiteGetResolver() {

    override fun mapFromCursor(
            storIOSQLite: StorIOSQLite,
            cursor: Cursor
    ): CompeteTeamEntity {

        val competeTeamEntity = super.mapFromCursor(storIOSQLite, cursor)

        // teamID is required here, and !! throws if the mapped row had none; the fetched member
        // list replaces whatever users held.
        competeTeamEntity.users = fetchUsers(storIOSQLite, competeTeamEntity.teamID!!)

        // The responsible user is looked up only when responsibleUserID is set; if no matching row
        // exists, the blocking get returns null and responsibleUser becomes null without throwing.
        competeTeamEntity.responsibleUserID?.also { responsibleUserID ->
            competeTeamEntity.responsibleUser = getTeamResponsibleUser(storIOSQLite, responsibleUserID)
        }

        return competeTeamEntity
    }

    private fun getTeamResponsibleUser(
            storIOSQLite: StorIOSQLite,
            responsibleUserID: Int
    ): UserEntity? {

        val query = StringBuilder()
                .append("SELECT ")
                .append("users.* ")
                .append("FROM ")
                .append("users ")
                .append("WHERE ")
                .append("users.user_userId = ?")
                .append(" ")
                .toString()

        return storIOSQLite
                .get()
                .`object`(UserEntity::class.java)
                .withQuery(
                        RawQuery.builder()
                                .query(query)
                                .args(responsibleUserID)
                                .build()
                )
                .withGetResolver(UserEntityStorIOSQLiteGetResolver())
                .prepare()
                .executeAsBlocking()
    }

    private fun fetchUsers(
            storIOSQLite: StorIOSQLite,
            teamId: Long
    ): List<UserEntity> {

        // Implicit inner join: a user appears once for each link row pairing it with teamId, so
        // two link rows for the same pair give that user twice. With no ORDER BY, the order of the
        // list is not fixed.
        val query = StringBuilder()
                .append("SELECT ")
                .append("users.* ")
                .append("FROM ")
                .append("users, users_in_compete_teams ")
                .append("WHERE ")
                .append("users.user_userId = users_in_compete_teams.user_id ")
                .append("AND ")
                .append("users_in_compete_teams.team_id = ?")
                .toString()

        return storIOSQLite
                .get()
                .listOfObjects(UserEntity::class.java)
                .withQuery(
                        RawQuery.builder()
                                .query(query)
                                .args(teamId)
                                .build()
                )
                .withGetResolver(UserEntityStorIOSQLiteGetResolver())
                .prepare()
                .executeAsBlocking()!!
    }
}
