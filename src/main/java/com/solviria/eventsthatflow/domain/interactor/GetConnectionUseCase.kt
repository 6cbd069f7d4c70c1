/*
 * Fetches a user's connections from the remote, storing them locally, and falls back to the
 * locally stored connections when the remote call fails.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.data.mapper.users.toEx
import com.solviria.eventsthatflow.data.mapper.users.toSeminarDomain
import com.solviria.eventsthatflow.data.repository.datasource.user.SeminarUserLocalDataSource
import com.solviria.eventsthatflow.data.repository.datasource.user.SeminarUserRemoteDataSource
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.type.UserConnectionType

import io.reactivex.Observable

class GetConnectionUseCase(
    private val localDataSource: SeminarUserLocalDataSource,
    private val remoteDataSource: SeminarUserRemoteDataSource
) {
  fun run(userId: Long?, limit: Int = 9000, connectedType: String = UserConnectionType.CONNECTED.value): Observable<List<SeminarUser>> {
    // On a remote error the local list is used instead, and a local error yields an empty list.
    // distinctUntilChanged drops an emission equal to the one before it.
    return remoteDataSource.getConnectedUsers(userId, limit,  connectedType)
        .map {it.mapNotNull { item -> item.user?.toEx() } }.map {
          // The save happens before the mapping to domain users, and the error fallback reads from
          // this same local source.
          localDataSource.saveConnections(userId, it)
          it.map { item -> item.toSeminarDomain() }
        }
        .onErrorResumeNext(localDataSource.getConnectedUsers(userId, limit).map { it.map { item -> item.toSeminarDomain() } }.onErrorReturn { listOf() } )
        .distinctUntilChanged()
  }
}
