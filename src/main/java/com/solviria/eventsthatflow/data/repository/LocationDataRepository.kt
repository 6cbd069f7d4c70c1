/*
 * Adapts the remote place search for a seminar into domain place models and returns one list as an
 * Observable.
 */
package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.repository.datasource.location.LocationRemoteDataSource
import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.domain.repository.LocationRepository
import io.reactivex.Observable

class LocationDataRepository(private val remoteDataSource: LocationRemoteDataSource) : LocationRepository {

    override fun getRealLocation(seminarId: Long, query: String?): Observable<List<PlaceAutocompleteModel>> {

        // A null query is sent as an empty string. Each element becomes a PlaceAutocompleteModel
        // with an empty first argument and the element's id, name and address.
        return remoteDataSource.getRealLocation(seminarId, query ?: "")
                .map { it.map { element -> PlaceAutocompleteModel("", element.realLocationID, element.name, element.address) } }.toObservable()
    }

}
