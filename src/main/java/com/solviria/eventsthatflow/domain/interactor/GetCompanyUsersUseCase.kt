/*
 * Returns seminar users for a list of ids, reading local storage first and going to the remote
 * only to fill gaps, then converting the stored records to domain users.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.data.mapper.users.toEx
import com.solviria.eventsthatflow.data.mapper.users.toSeminarDomain
import com.solviria.eventsthatflow.data.repository.datasource.user.CompanyUserRemoteDataSource
import com.solviria.eventsthatflow.data.repository.datasource.user.SeminarUserLocalDataSource
import com.solviria.eventsthatflow.domain.model.SeminarUser

import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

class GetCompanyUsersUseCase(
    private val localDataSource: SeminarUserLocalDataSource,
    private val remoteDataSource: CompanyUserRemoteDataSource
) {
  fun run(seminarId: Long?, ids: List<Long>): Single<List<SeminarUser>> {
    // Remote entries without a user are dropped, and the rest are saved and re-read locally, so
    // both branches return local data. For example, ids [1,2,3] with two local hits takes this
    // path.
    val fetchRemoteAndReturnLocal = remoteDataSource.getUsers(seminarId, ids)
        .map {it.mapNotNull { item -> item.user?.toEx() } }
        .flatMap { localDataSource.saveExUsers(it) }
        .flatMap { localDataSource.getExUsers(ids) }
    // Go to the remote only when some of the requested users are missing locally
    return localDataSource.getExUsers(ids)
        .flatMap { if (it.size < ids.size) fetchRemoteAndReturnLocal else it.toSingle() }
        .map { list -> list.map { it.toSeminarDomain() } }
  }
}
