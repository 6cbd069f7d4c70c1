/*
 * Keeps seminar teams and their user links in a local SQLite store through StorIO. Reads wrap
 * StorIO queries as Rx streams, while saveSeminarTeams rewrites the team table with blocking calls
 * that hold the calling thread until both steps finish. Every write from the shared contract fails
 * at once with UnsupportedOperationException inside the returned Single, so those calls have to be
 * served by another source.
 */
package com.solviria.eventsthatflow.data.repository.datasource.seminarteam

import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import com.pushtorefresh.storio3.sqlite.queries.RawQuery
import com.solviria.eventsthatflow.data.entity.SeminarTeamEntity
import com.solviria.eventsthatflow.data.entity.SeminarUserTeamRelationEntity

import io.reactivex.Observable
import io.reactivex.Single

class SeminarTeamLocalDataSource(private val storIOSQLite: StorIOSQLite) : SeminarTeamDataSource {
    // Returns every stored team; the local table is not filtered by seminar
    override fun getSeminarTeams(seminarId: Long): Observable<List<SeminarTeamEntity>> =
        storIOSQLite.get()
            .listOfObjects(SeminarTeamEntity::class.java)
            .withQuery(Query.builder().table("seminar_team").build())
            .prepare()
            .asRxSingle()
            .toObservable()

    override fun saveSeminarTeam(teamId: Long?, seminarId: Long, name: String, motto: String?, userIds: List<Long>, teamKind: String, responsibleUserId: Long?): Single<Long> =
        Single.error(UnsupportedOperationException("Saving a team is not supported by local store"))

    override fun deleteSeminarTeam(teamId: Long, seminarId: Long): Single<Boolean> =
        Single.error(UnsupportedOperationException("Deleting a team is not supported by local store"))

    /**
     * Clears seminar_team before inserting, so any team missing from entities is gone afterwards;
     * the delete and the insert are separate steps, and only the insert runs in a transaction.
     */
    fun saveSeminarTeams(entities: List<SeminarTeamEntity>) {
        storIOSQLite.delete()
            .byQuery(DeleteQuery.builder()
                .table("seminar_team")
                .build())
            .prepare()
            .executeAsBlocking()

        storIOSQLite.put()
            .objects(entities)
            .useTransaction(true)
            .prepare()
            .executeAsBlocking()
    }

    override fun changeTeamOrder(seminarId: Long, teamKind: String, teamsId: List<Long>): Single<Boolean> =
        Single.error(UnsupportedOperationException("Local database doesn't support changing team order"))

    override fun saveTeamIcon(teamId: Long, path: String): Single<Boolean> =
        Single.error(UnsupportedOperationException("Local database doesn't support storing team icon"))

    override fun getTeams(teamsIds: List<Long>): Single<List<SeminarTeamEntity>> =
        "select * from seminar_team where team_id in (${teamsIds.joinToString(", ")})".let {
            storIOSQLite.get()
                .listOfObjects(SeminarTeamEntity::class.java)
                .withQuery(RawQuery.builder()
                    .query(it)
                    .build())
                .prepare()
                .asRxSingle()
        }

    // Replaces the team's user relations and emits the number of inserted rows
    fun saveRelation(teamId: Long?, userIds: List<Long>): Observable<Long> =
        storIOSQLite.delete()
            .byQuery(DeleteQuery.builder()
                .table("user_team_relation")
                .where("seminar_user_team_relation_team_id=?")
                .whereArgs(teamId)
                .build())
            .prepare()
            .asRxSingle()
            .map {
                // Each user id becomes a relation row with a null id so the insert assigns one,
                // and a null teamId is stored as 0.
                userIds.map {
                    SeminarUserTeamRelationEntity(
                            null,
                            it,
                            teamId ?: 0L
                    )
                }
            }
            .flatMap {
                // Runs only after the delete has finished; for two user ids the stream emits 2
                // once both new rows are inserted.
                storIOSQLite.put()
                        .objects(it)
                        .prepare()
                        .asRxSingle()
                        .map { it.numberOfInserts().toLong() }
            }
            .toObservable()
}
