/*
 * Loads a seminar's teams as a stream of results tagged Local or Remote, pairing a read of the
 * local store with a network fetch whose teams are saved locally before being read back. Both
 * branches convert entities to domain teams and turn errors into Fail results, and the given
 * strategy decides how the two streams are combined.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.repository.datasource.companyteam.LocalCompanyTeamDataSource
import com.solviria.eventsthatflow.data.repository.datasource.companyteam.RemoteCompanyTeamDataSource
import com.solviria.eventsthatflow.domain.model.AttendeeTeam
import com.solviria.eventsthatflow.domain.repository.CompanyTeamRepository
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.Type
import com.solviria.eventsthatflow.utils.extention.toObservable

import io.reactivex.Observable

class CompanyTeamDataRepository(
        private val localDataSource: LocalCompanyTeamDataSource,
        private val remoteDataSource: RemoteCompanyTeamDataSource
) : CompanyTeamRepository {

    override fun loadTeams(seminarId: Long, strategy: RepositoryStrategy): Observable<RepositoryResult<List<AttendeeTeam>>> {
        // This one observable is used both as the cache branch and as the read that follows a
        // remote save, so both branches report the same local query.
        val local = localDataSource.getTeams()

        // Save the fetched teams locally, then emit them from the local source
        val remote = remoteDataSource.loadTeams(seminarId).map { list ->
            list.map { it.toEntity() }
        }.flatMap {
            localDataSource.save(it).flatMap {
                local
            }
        }

        // onErrorReturn makes a failing source end its branch with a Fail value instead of an
        // error; seminarId reaches only the remote fetch, never the local read.
        return strategy.toObservable(
                local.map { RepositoryResult(Type.Local, Result.Success(it.map { it.toDomain() })) }.onErrorReturn { RepositoryResult(Type.Local, Result.Fail(it)) },
                remote.map { RepositoryResult(Type.Remote, Result.Success(it.map { it.toDomain() })) }.onErrorReturn { RepositoryResult(Type.Remote, Result.Fail(it)) })
    }

}
