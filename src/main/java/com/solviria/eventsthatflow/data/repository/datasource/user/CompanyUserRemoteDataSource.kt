/*
 * Fetches company users from the server in two forms: a paged list filtered by team and text,
 * reduced to its non-null userJson entries, or the full response models for a set of ids.
 */
package com.solviria.eventsthatflow.data.repository.datasource.user

import com.solviria.eventsthatflow.data.api.response.CompanyUserJson
import com.solviria.eventsthatflow.data.api.response.SeminarUserResponseModelApi
import com.solviria.eventsthatflow.data.api.service.UsersApiService

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The users of the company from the server. A missing returnValue fails the stream.
 */
class CompanyUserRemoteDataSource(private val service: UsersApiService) {

    fun getUsers(teamId: Long?, query: String, page: Int?, pageSize: Int?): Observable<List<CompanyUserJson>> =
        service.getUsers(teamId, query, page, pageSize)
            .map { result -> result.returnValue!!.mapNotNull { it.userJson } }

    /**
     * Both string filters are sent empty, so only seminarId and ids narrow the lookup.
     */
    fun getUsers(seminarId: Long?, ids: List<Long>): Single<List<SeminarUserResponseModelApi>> =
        service.getUsers(seminarId, "", "", ids)
            .map { it.returnValue!! }
}
