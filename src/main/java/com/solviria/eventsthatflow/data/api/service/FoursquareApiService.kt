/*
 * Queries the Foursquare venues API for venues matching a category near a location and for one
 * venue's details. Both calls return FoursquareApiResult rather than the app's ApiResult wrapper.
 */
package com.solviria.eventsthatflow.data.api.service

import com.solviria.eventsthatflow.data.api.model.ExploreCategoryModelApi
import com.solviria.eventsthatflow.data.api.model.ExploreVenueDetailsResponse
import com.solviria.eventsthatflow.data.api.model.FoursquareApiResult
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FoursquareApiService {

    /**
     * limit defaults to 1000 and venuePhotos defaults to 1. The location string goes out as ll and
     * date goes out as v.
     */
    @GET("venues/explore")
    fun getExploreCategory(
        @Query("query") category: String,
        @Query("ll") location: String,
        @Query("v") date: String,
        @Query("price") price: String = "",
        @Query("limit") limit: Int = 1000,
        @Query("venuePhotos") venuePhotos: Int = 1
    ): Single<FoursquareApiResult<ExploreCategoryModelApi>>

    @GET("venues/{venue_id}")
    fun getVenueDetails(
        @Path("venue_id") venueId: String,
        @Query("v") date: String
    ): Single<FoursquareApiResult<ExploreVenueDetailsResponse>>

}
