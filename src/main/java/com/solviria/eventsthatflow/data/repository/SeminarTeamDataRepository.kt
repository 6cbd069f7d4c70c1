/*
 * Reads and writes seminar teams by pairing a local and a remote data source. A RepositoryStrategy
 * combines the two into one Observable. On the read paths, remote results are saved locally as
 * they arrive. Remote errors are logged and turned into an empty list, which is then filtered out,
 * so a failed fetch emits nothing instead of failing the stream. Deleting, reordering and setting
 * a team icon go to the remote source only.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.entity.SeminarTeamEntity
import com.solviria.eventsthatflow.data.repository.datasource.seminarteam.SeminarTeamLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.seminarteam.SeminarTeamRemoteDataSource
import com.solviria.eventsthatflow.data.util.toObservableList
import com.solviria.eventsthatflow.domain.repository.SeminarTeamRepository
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.toObservable
import io.reactivex.Observable
import io.reactivex.Single

class SeminarTeamDataRepository(

        private val localDataSource: SeminarTeamLocalDataSource,
        private val remoteDataSource: SeminarTeamRemoteDataSource

) : SeminarTeamRepository {

    override fun getSeminarTeams(seminarId: Long, strategy: RepositoryStrategy): Observable<List<SeminarTeamEntity>> {

        // On success the teams are saved locally before being passed on, so the local source holds
        // the latest remote list.
        val remoteSingle = remoteDataSource.getSeminarTeams(seminarId).flatMap {
            localDataSource.saveSeminarTeams(it)
            it.toObservableList()
        }.onErrorReturn { error ->
            L.e(error)
            // Each error is logged and becomes an empty list. The filter below then removes it, so
            // the remote branch completes without emitting.
            emptyList()
        }.filter {
            it.isNotEmpty()
        }

        // Both branches drop empty lists. defaultIfEmpty still emits one empty list when neither
        // branch emits anything. distinctUntilChanged skips a second list that is equal to the one
        // before, for example when the remote teams match the local ones.
        return strategy.toObservable(

                localDataSource.getSeminarTeams(seminarId).filter {
                    it.isNotEmpty()
                },
                remoteSingle

        ).defaultIfEmpty(emptyList()).distinctUntilChanged()

    }

    override fun saveSeminarTeams(teamId: Long?, seminarId: Long, name: String, motto: String?, userIds: List<Long>, teamKind: String, responsibleUserId: Long?, strategy: RepositoryStrategy): Observable<Long> {

        val remoteObservable = remoteDataSource.saveSeminarTeam(teamId, seminarId, name, motto, userIds, teamKind, responsibleUserId).toObservable()
        val localObservable = localDataSource.saveRelation(teamId, userIds)

        // These assignments overwrite whatever the caller set on the strategy it passed in. That
        // object is changed, and the caller's ordering settings are ignored for this call.
        strategy.remoteFirst = true
        strategy.executingType = RepositoryStrategy.ExecutingType.SUCCESSIVELY

        return strategy.toObservable(localObservable, remoteObservable)

    }

    override fun deleteSeminarTeam(teamId: Long, seminarId: Long): Single<Boolean> {

        // Only the remote source is called. No local team record is removed here.
        return remoteDataSource.deleteSeminarTeam(teamId = teamId, seminarId = seminarId)

    }

    override fun changeTeamOrder(seminarId: Long, teamKind: String, teamsId: List<Long>): Single<Boolean> {

        return remoteDataSource.changeTeamOrder(
                seminarId = seminarId,
                teamKind = teamKind,
                teamsId = teamsId
        )

    }

    /**
     * Remote only. Nothing is written to the local source.
     */
    override fun saveTeamIcon(teamId: Long, path: String): Single<Boolean> {
        return remoteDataSource.saveTeamIcon(
                teamId = teamId,
                path = path
        )
    }

    override fun getTeams(teamsIds: List<Long>, strategy: RepositoryStrategy): Observable<List<SeminarTeamEntity>> {

        // Unlike getSeminarTeams, this chain has no defaultIfEmpty or distinctUntilChanged, so
        // there is no guaranteed empty-list emission.
        return strategy.toObservable(

                localDataSource.getTeams(teamsIds).toObservable(),

                remoteDataSource.getTeams(teamsIds).map {
                    // The fetched teams are saved locally inside map, before they are emitted.
                    localDataSource.saveSeminarTeams(it)
                    it
                }.onErrorReturn { error ->
                    L.e(error)
                    emptyList()
                }.filter {
                    it.isNotEmpty()
                }.toObservable()

        )

    }


}
