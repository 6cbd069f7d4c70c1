/*
 * Looks up autocomplete suggestions for a seminar's real locations through the location API.
 */
package com.solviria.eventsthatflow.data.repository.datasource.location

import com.solviria.eventsthatflow.data.api.model.RoomReservationRealLocationAutocompleteModel
import com.solviria.eventsthatflow.data.api.service.SeminarLocationApiService
import io.reactivex.Single

class LocationRemoteDataSource(private val locationApiService: SeminarLocationApiService) {
    /**
     * The query text is passed on unchanged. A null returnValue makes the Single fail, and
     * otherwise its items list is emitted.
     */
    fun getRealLocation(seminarId: Long, query: String): Single<List<RoomReservationRealLocationAutocompleteModel>> =
        locationApiService.getRealLocations(seminarId, query).map { it.returnValue!!.items }
}
