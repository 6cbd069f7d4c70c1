/*
 * Reads and writes compete teams in a local SQLite database through StorIO, converting between
 * CompeteTeamEntity rows and CompeteTeam domain objects with CompeteTeamEntityMapper. Reads build
 * a list query, run it once as an Rx Single and adapt it to an Observable. Writes first clear the
 * compete_team and users_in_compete_teams tables and then insert the new list, blocking the
 * calling thread.
 */
package com.solviria.eventsthatflow.data.repository.datasource.compete.team

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.CompeteTeamEntity
import com.solviria.eventsthatflow.data.entity.CompeteTeamEntityStorIOSQLiteGetResolver
import com.solviria.eventsthatflow.data.entity.mapper.compete.team.CompeteTeamEntityMapper
import com.solviria.eventsthatflow.domain.model.compete.team.CompeteTeam

import io.reactivex.Observable

class CompeteTeamsLocalDataSource(private val storIO: StorIOSQLite): CompeteTeamsDataSource, CompeteTeamCache {


    /**
     * Returns one seminar's teams sorted by compete_team_ordinal. The Single emits one list, which
     * is empty when no row matches, and it does not emit again when the table later changes.
     */
    override fun getCompeteTeams(seminarId: Long, excludeUsers: Boolean, includeWebAdminOnly: Boolean): Observable<List<CompeteTeam>> {
        val get = storIO.get()
                .listOfObjects(CompeteTeamEntity::class.java)
                .withQuery(
                        Query.builder()
                                .table("compete_team")
                                .where("compete_team_seminar_id = ?")
                                .whereArgs(seminarId)
                                .orderBy("compete_team_ordinal")
                                .build()
                )

        // When excludeUsers is true, the builder is given CompeteTeamEntityStorIOSQLiteGetResolver
        // as its get resolver; otherwise the default resolver for CompeteTeamEntity is used.
        if (excludeUsers) get.withGetResolver(CompeteTeamEntityStorIOSQLiteGetResolver())
        return get.prepare()
                .asRxSingle()
                .map { it.map { CompeteTeamEntityMapper.toDomain(it) } }
                .toObservable()
    }

    /**
     * Joins teams with users_in_compete_teams on team id, and the args bind in placeholder order,
     * userId first and then seminarId. For user 7 listed in teams 3 and 5 of seminar 2, two rows
     * come back, ordered by ordinal.
     */
    override fun getUserCompeteTeams(seminarId: Long, userId: Long, excludeUsers: Boolean, includeWebAdminOnly: Boolean): Observable<List<CompeteTeam>> {
        val get =  storIO.get()
                .listOfObjects(CompeteTeamEntity::class.java)
                .withQuery(
                        RawQuery.builder()
                                .query("SELECT compete_team.*" +
                                        " FROM compete_team, users_in_compete_teams" +
                                        " WHERE compete_team.compete_team_id" +
                                        " = users_in_compete_teams.team_id" +
                                        " AND users_in_compete_teams.user_id = ?" +
                                        " AND compete_team.compete_team_seminar_id = ?" +
                                        " ORDER BY compete_team_ordinal")
                                .args(userId, seminarId)
                                .build()
                )

        if (excludeUsers) get.withGetResolver(CompeteTeamEntityStorIOSQLiteGetResolver())
        return get.prepare()
                .asRxSingle()
                .map { it.map { CompeteTeamEntityMapper.toDomain(it) } }
                .toObservable()

    }

    /**
     * Deletes before inserting, so no team from an earlier cache survives, whatever its seminar.
     * Passing an empty list leaves both tables empty.
     */
    override fun cacheCompeteTeams(teams: List<CompeteTeam>) {
        eraseCompeteTeams()
        storIO.put()
                .objects(teams.map { CompeteTeamEntityMapper.toEntity(it) })
                .prepare()
                .executeAsBlocking()
    }

    private fun eraseCompeteTeams(){
        storIO.delete()
                .byQuery(DeleteQuery.builder().table("compete_team").build())
                .prepare()
                .executeAsBlocking()

        storIO.delete()
                .byQuery(DeleteQuery.builder().table("users_in_compete_teams").build())
                .prepare()
                .executeAsBlocking()
    }



}
