/*
 * Fetches a user's connections from the remote user data source and converts each returned item
 * into a domain model, keeping the source order. Params carries the user id and optional filters
 * straight into the call. This class sets no scheduler.
 */
package com.solviria.eventsthatflow.domain.interactor.connections

import com.solviria.eventsthatflow.data.repository.datasource.user.SeminarUserRemoteDataSource
import com.solviria.eventsthatflow.domain.model.UserConnectionModel
import com.solviria.eventsthatflow.domain.model.mapToDomain

import io.reactivex.Observable

class GetProfileConnectionsUseCase(private val remoteDataSource: SeminarUserRemoteDataSource) {

    /**
     * The limit defaults to 9000 and both type filters default to null, so a caller can pass only
     * the user id.
     */
    data class Params(val userId: Long?,
                      val limit: Int = 9000,
                      val connectedType: String? = null,
                      val relationType: String? = null)

    fun react(params: GetProfileConnectionsUseCase.Params):
            Observable<List<UserConnectionModel>> {

        return remoteDataSource.getConnectedUsers(
                                    params.userId,
                                    params.limit,
                                    params.connectedType,
                                    params.relationType).map { list ->
            list.map { it.mapToDomain() }
        }
    }
}
