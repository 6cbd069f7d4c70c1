/*
 * Fetches Google Places details for one place id and emits only the inner result, not the whole
 * response wrapper.
 */
package com.solviria.eventsthatflow.data.repository.datasource.explorevenuedetails

import com.solviria.eventsthatflow.data.api.model.ExploreVenueDetailsGoogleModelApiResult
import com.solviria.eventsthatflow.data.api.service.GooglePlacesApiService
import io.reactivex.Observable

class ExploreVenueDetailsRemoteDataStore(private val googleApiService: GooglePlacesApiService) {
    fun exploreVenueDetails(placeId: String, currentDate: String): Observable<ExploreVenueDetailsGoogleModelApiResult> {
        return googleApiService.getExploreVenueDetails(placeId)
            .map {
                // A response without a result ends the stream with an error rather than emitting
                // null.
                it.result!!
            }
            .toObservable()
    }
}
