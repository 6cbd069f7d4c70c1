/*
 * Retrofit builds each Places request from these declarations and parses the JSON reply into the
 * named result type, delivered as a Single; only getAutocomplete takes the key as a parameter.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.model.ExploreVenueDetailsGoogleModelApiResult
import com.solviria.eventsthatflow.data.api.model.GooglePlaceDetailsApiResult
import com.solviria.eventsthatflow.data.api.model.GooglePlaceSearchApiResult
import com.solviria.eventsthatflow.data.api.model.GooglePlaceTextSearchApiResult
import com.solviria.eventsthatflow.data.api.model.GooglePlacesAutocompleteResponseModelApi

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Google Places endpoints, relative to the place API's base URL. Locations are "lat,lng"; a null
 * page token asks for the first page.
 */
interface GooglePlacesApiService {

    /**
     * Places of the given type around the location, nearest first.
     */
    @GET("nearbysearch/json")
    fun getExploreCategory(@Query("location") location: String,
                           @Query("type") type: String,
                           @Query("pagetoken") pageToken: String?,
                           @Query("rankby") rankBy: String = "distance"): Single<GooglePlaceSearchApiResult>

    /**
     * Free-text search near a location, filtered by type; unlike getExploreCategory it has no
     * rankby parameter at all.
     */
    @GET("textsearch/json")
    fun getExploreTextSearch(@Query("query") query: String,
                             @Query("location") location: String,
                             @Query("pagetoken") pageToken: String?,
                             @Query("type") type: String): Single<GooglePlaceTextSearchApiResult>

    /**
     * Details of one place id; the generic result wrapper is typed here with the venue details
     * model.
     */
    @GET("details/json")
    fun getExploreVenueDetails(@Query("place_id") placeId: String): Single<GooglePlaceDetailsApiResult<ExploreVenueDetailsGoogleModelApiResult>>

    /**
     * Retrofit repeats the types parameter once per list element, so listOf("a", "b") becomes
     * types=a&types=b, while components goes out as one string.
     */
    @GET("autocomplete/json")
    fun getAutocomplete(@Query("input") input: String,
                        @Query("key") apiKey: String,
                        @Query("types") types: List<String>,
                        @Query("components") components: String): Single<GooglePlacesAutocompleteResponseModelApi>
}
