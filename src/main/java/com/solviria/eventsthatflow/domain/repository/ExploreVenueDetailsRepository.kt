/*
 * Declares fetching explore details for one venue by string ID, with the current date passed as a
 * string.
 */
package com.solviria.eventsthatflow.domain.repository

import com.solviria.eventsthatflow.domain.model.ExploreVenueDetails
import io.reactivex.Observable

interface ExploreVenueDetailsRepository {
    fun getExploreVenueDetails(
        venueId: String,
        currentDate: String
    ) : Observable<ExploreVenueDetails>
}
