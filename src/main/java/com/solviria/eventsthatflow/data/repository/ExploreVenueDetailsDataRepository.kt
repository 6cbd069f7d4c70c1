package com.solviria.eventsthatflow.data.repository

import com.solviria.eventsthatflow.data.api.mapper.ExploreVenueDetailsApiMapper
import com.solviria.eventsthatflow.data.repository.datasource.explorevenuedetails.ExploreVenueDetailsRemoteDataStore
import com.solviria.eventsthatflow.domain.model.ExploreVenueDetails
import com.solviria.eventsthatflow.domain.repository.ExploreVenueDetailsRepository

import io.reactivex.Observable

class ExploreVenueDetailsDataRepository(private val remoteDataStore : ExploreVenueDetailsRemoteDataStore) : ExploreVenueDetailsRepository {
    override fun getExploreVenueDetails(venueId: String, currentDate: String): Observable<ExploreVenueDetails> {
        // The venue id is the place id of the places service; one API response maps to one
        // ExploreVenueDetails emission.
        return remoteDataStore.exploreVenueDetails(placeId = venueId, currentDate = currentDate).map { ExploreVenueDetailsApiMapper.map(it) }
    }
}
