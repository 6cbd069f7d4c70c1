/*
 * Wraps the event-creation API service for two calls, location search and location creation, and
 * unwraps each response envelope so callers get only the payload. A null returnValue makes the !!
 * throw inside map, which turns into an error on the Single.
 */
package com.solviria.eventsthatflow.data.repository.datasource.reallocation

import com.solviria.eventsthatflow.data.api.model.RealLocationAutocompleteItemModelApi
import com.solviria.eventsthatflow.data.api.model.SeminarLocationApi
import com.solviria.eventsthatflow.data.api.request.CreateSeminarLocationArgs
import com.solviria.eventsthatflow.data.api.service.SeminarCreateApiService

import io.reactivex.Single

/**
 * Real places to hold an event in, and the event locations created from them, on the server.
 */
class RealLocationRemoteStore(private val apiService: SeminarCreateApiService) {

    /**
     * Emits only the items of the returned page.
     */
    fun getRealLocation(query: String, country: String, city: String, state: String): Single<List<RealLocationAutocompleteItemModelApi>> =
        apiService.getRealLocation(query, country, city, state)
            .map { it.returnValue!!.items }

    fun createSeminarLocation(params: CreateSeminarLocationArgs): Single<SeminarLocationApi> =
        apiService.createSeminarLocation(params)
            .map { it.returnValue!! }
}
