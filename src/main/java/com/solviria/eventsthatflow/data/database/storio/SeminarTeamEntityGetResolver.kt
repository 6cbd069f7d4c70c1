/*
 * Maps a seminar team row and attaches its members by running a raw join between seminar_user and
 * user_team_relation, filtered by the team id. The lookup is blocking and runs once for each team
 * mapped.
 */
package com.solviria.eventsthatflow.data.database.storio

import android.database.Cursor
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.SeminarTeamEntity
import com.solviria.eventsthatflow.data.entity.SeminarTeamEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.SeminarUserEntity

class SeminarTeamEntityGetResolver : SeminarTeamEntityStorIOSQLiteGetResolver() {

    override fun mapFromCursor(storIOSQLite: StorIOSQLite, cursor: Cursor): SeminarTeamEntity {
        val entity = super.mapFromCursor(storIOSQLite, cursor)
        entity.members = getUsers(entity.teamId, storIOSQLite)
        return entity
    }

    private fun getUsers(teamId: Long?, storIOSQLite: StorIOSQLite): List<SeminarUserEntity> {
        // A team with no id gets an empty member list without touching the database.
        if(teamId == null) return emptyList()

        //Get the user list which is connected to team
        val listQuery = "SELECT DISTINCT * FROM seminar_user " +
                "LEFT JOIN user_team_relation " +
                "ON seminar_user_team_relation_user_id=seminar_user_id " +
                "WHERE seminar_user_team_relation_team_id=$teamId"

        // The team id is a Long inlined into the SQL text, and a null query result becomes an
        // empty list.
        return  storIOSQLite.get()
            .listOfObjects(SeminarUserEntity::class.java)
            .withQuery(RawQuery.builder().query(listQuery).build())
            .prepare()
            .executeAsBlocking() ?: emptyList()
    }
}
