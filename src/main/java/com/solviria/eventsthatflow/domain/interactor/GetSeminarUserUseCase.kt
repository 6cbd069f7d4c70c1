/*
 * Builds a local and a remote stream for one seminar user and hands both to the
 * RepositoryStrategy, which combines them into RepositoryResult values tagged Local or Remote. The
 * local stream reads the stored full user. The remote stream fetches the user for the seminar,
 * saves it, then re-reads it through the local stream, so both paths map the same stored shape to
 * a domain SeminarUser with gson.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.google.gson.Gson
import com.solviria.eventsthatflow.data.mapper.users.toDomain
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.repository.datasource.user.SeminarUserLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.user.SeminarUserRemoteDataSource
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.Type
import com.solviria.eventsthatflow.utils.extention.toObservable

import io.reactivex.Observable

class GetSeminarUserUseCase(
    private val localDataSource: SeminarUserLocalDataSource,
    private val remoteDataSource: SeminarUserRemoteDataSource,
    private val gson: Gson
) {
    fun run(userId: Long, seminarId: Long, repositoryStrategy: RepositoryStrategy = RepositoryStrategy.default): Observable<RepositoryResult<SeminarUser>> {
        // Used twice: subscribed directly for the Local result, and again through flatMap after
        // each remote save.
        val localObservable = localDataSource
            .getSeminarExUserFull(userId).toObservable()
            .doOnNext {
            }
            .doOnError {
            }


        // After saving the fetched user, emit it again as read from the local source
        val remoteObservable =
            remoteDataSource.getSeminarExUser(userId, seminarId).doOnError {
            }.doOnNext { localDataSource.saveUser(it) }
                .flatMap { localObservable }

        // The strategy decides which of the two tagged streams run and in what order; on either
        // path an error becomes a single Fail item, after which that path completes instead of
        // erroring.
        return repositoryStrategy.toObservable(
            localObservable.map {
                val user = it.toDomain(gson)
                RepositoryResult(
                    Type.Local,
                    Result.Success(
                        user
                    )
                )
            }.onErrorReturn { RepositoryResult(Type.Local, Result.Fail(it)) },
            remoteObservable.map {
                val user = it.toDomain(gson)
                RepositoryResult(
                    Type.Remote,
                    Result.Success(
                        user
                    )
                )
            }.onErrorReturn { RepositoryResult(Type.Remote, Result.Fail(it)) }
        )
    }
}
