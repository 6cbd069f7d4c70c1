/*
 * Joins a profile's connected users, fetched remotely, with the seminar item list to list the
 * seminars those users belong to as id-and-name pairs. Remote user responses are first converted
 * to domain users. Each user's seminar id is then looked up in the seminar list.
 */
package com.solviria.eventsthatflow.domain.interactor.connections

import com.solviria.eventsthatflow.data.api.response.SeminarUserResponseModelApi
import com.solviria.eventsthatflow.data.entity.SeminarUserExEntity
import com.solviria.eventsthatflow.data.mapper.users.toEx
import com.solviria.eventsthatflow.data.mapper.users.toSeminarDomain
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.data.entity.SeminarItemEntity
import com.solviria.eventsthatflow.data.repository.datasource.seminaritem.SeminarItemDataStore
import com.solviria.eventsthatflow.data.repository.datasource.user.SeminarUserRemoteDataSource
import com.solviria.eventsthatflow.domain.model.SeminarUser

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * Use case for getting the events (id and name) that a profile's connections belong to.
 */
class GetProfileConnectionsRefineEventsUseCase(private val remoteDataSource: SeminarUserRemoteDataSource,
                                               private val seminarItemDataStore: SeminarItemDataStore) {

  data class Params(
      val userId: Long?,
      val limit : Int = 9000,
      val connectedType : String? = null,
      val relationType : String? = null
  )

  /**
   * combineLatest waits until both sources have emitted. After that it recomputes the pairs
   * whenever either source emits again, each time using the latest list from both.
   */
  fun react(params: Params): Observable<List<Pair<Long, String>>> =
      Observables.combineLatest(
          remoteDataSource.getConnectedUsers(params.userId, params.limit,  params.connectedType, params.relationType)
              .map { it.map(SeminarUserResponseModelApi::toEx).map(SeminarUserExEntity::toSeminarDomain) },
          seminarItemDataStore.seminarItemEntityList(
              false,
              RepositoryStrategy.Builder().successively().remoteFirst(false).build()
              ).map { it }
      ) {
        // Null seminar ids are skipped and duplicates collapse, keeping first-seen order, and ids
        // with no matching seminar are dropped. For example, users with seminar ids 5, null, 3, 5
        // and a seminar list holding only id 3 named A give [(3, A)].
        users: List<SeminarUser>, seminars: List<SeminarItemEntity> ->
        users.mapNotNull { it.seminarId }
            .toSet()
            .mapNotNull { seminarId ->
              seminars.firstOrNull { it.seminarId == seminarId }?.name?.let{ Pair(seminarId, it)}
            }
      }

}
