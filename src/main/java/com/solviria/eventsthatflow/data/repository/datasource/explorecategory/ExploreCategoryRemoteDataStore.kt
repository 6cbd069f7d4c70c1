/*
 * Searches Google Places for a category near the current location, either by type alone or by type
 * with free text, and relays each service result as an Observable.
 */
package com.solviria.eventsthatflow.data.repository.datasource.explorecategory

import com.solviria.eventsthatflow.data.api.model.GooglePlaceSearchApiResult
import com.solviria.eventsthatflow.data.api.model.GooglePlaceTextSearchApiResult
import com.solviria.eventsthatflow.data.api.service.GooglePlacesApiService
import io.reactivex.Observable

class ExploreCategoryRemoteDataStore(private val googleApiService: GooglePlacesApiService) {
    fun exploreCategory(categoryName: String, currentLocation: String, pageToken: String?): Observable<GooglePlaceSearchApiResult>{

        return googleApiService.getExploreCategory(currentLocation, type = categoryName, pageToken = pageToken)
            .map { it }
            .toObservable()
    }

    /**
     * By position, textQuery fills the first argument and currentLocation the second. categoryName
     * becomes the type filter, and the nullable pageToken is passed through as is.
     */
    fun exploreTextQuery(categoryName: String, currentLocation: String, pageToken: String?, textQuery: String): Observable<GooglePlaceTextSearchApiResult>{

        return googleApiService.getExploreTextSearch( textQuery,currentLocation, pageToken = pageToken, type = categoryName)
            .map { it }
            .toObservable()
    }
}
