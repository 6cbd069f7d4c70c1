package com.solviria.eventsthatflow.domain.interactor

import com.google.gson.Gson
import com.solviria.eventsthatflow.data.mapper.users.toDomain
import com.solviria.eventsthatflow.data.mapper.users.toExEntity
import com.solviria.eventsthatflow.data.mapper.users.toSeminarDomain
import com.solviria.eventsthatflow.data.mapper.users.toSeminarEntity
import com.solviria.eventsthatflow.data.repository.datasource.user.SeminarUserLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.user.SeminarUserRemoteDataSource
import com.solviria.eventsthatflow.domain.model.SeminarUser
import io.reactivex.Observable

/**
 * Returns seminar user from the local database or the remote API if not found locally
 */

class GetUserUseCase (private val localDataSource: SeminarUserLocalDataSource,
                      private val remoteDataSource: SeminarUserRemoteDataSource,
                      private val gson: Gson) {

    /**
     * Each fallback runs only when the step before it emits an error, so an empty local result
     * that completes without error never reaches the Users table or the server.
     */
    fun run(userId: Long): Observable<SeminarUser> {

        return localDataSource.getSeminarUser(userId)
                .toObservable()
                .map { it.toDomain(gson) }
                // Not a SeminarUser in the local database. Check the Users table.
                .onErrorResumeNext(localDataSource.getUser(userId).map { it.toSeminarDomain() })
                // Doesn't exist in the local database. Get it from the server then put it into the local database.
                .onErrorResumeNext(
                    remoteDataSource.getUser(userId)
                            .concatMap { entity ->
                                val user = entity.user.toSeminarEntity()
                                // The remote user is written to the local database before it is
                                // emitted, so a failed save fails the whole lookup instead of
                                // returning an unsaved user.
                                localDataSource.saveExUser(user.toExEntity())
                                        .map { user }
                            }
                            .map { it.toDomain() }
                )
    }
}
