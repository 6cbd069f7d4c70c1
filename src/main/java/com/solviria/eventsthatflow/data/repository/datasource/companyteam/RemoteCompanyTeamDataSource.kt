/*
 * Wraps CompanyApiService.getTeams and unwraps the reply to its items list. The result is an
 * Observable that emits once and completes, so it combines with the Observable-based local source.
 */
package com.solviria.eventsthatflow.data.repository.datasource.companyteam

import com.solviria.eventsthatflow.data.api.model.TeamShortModelApi
import com.solviria.eventsthatflow.data.api.service.CompanyApiService

import io.reactivex.Observable

/**
 * The attendee teams of the company from the server. A missing returnValue fails the stream.
 */
class RemoteCompanyTeamDataSource(private val apiService: CompanyApiService) {

    fun loadTeams(seminarId: Long): Observable<List<TeamShortModelApi>> =
        apiService.getTeams(seminarId)
            .map { it.returnValue!!.items }
            .toObservable()
}
