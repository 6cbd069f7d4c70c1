/*
 * Maps a place text-search response into the same category data shape as the nearby-search mapper.
 * The next-page token is kept as the query for paging, the result count becomes the total, and
 * each place becomes a venue with a distance and a photo link. The caller's position arrives as a
 * "lat,lng" string. calculateDistance splits it for each result and measures metres between two
 * android Location objects. results must be non-null when map is called, because !! reads its size
 * before the list is converted.
 */
package com.solviria.eventsthatflow.data.api.mapper

import android.location.Location
import com.solviria.eventsthatflow.data.api.model.ExploreCategoryGoogleModelApiResult
import com.solviria.eventsthatflow.data.api.model.GooglePlaceTextSearchApiResult
import com.solviria.eventsthatflow.domain.model.ExploreCategoryData
import com.solviria.eventsthatflow.domain.model.ExploreVenue
import com.solviria.eventsthatflow.domain.model.ExploreVenuePhoto

@Suppress("DEPRECATION")
object ExploreCategoryTextSearchApiMapper {

    fun map(
        apiModel: GooglePlaceTextSearchApiResult,
        currentLocation: String
    ): ExploreCategoryData {
        return ExploreCategoryData(
            query = apiModel.next_page_token,
            totalResults = apiModel.results!!.size,
            venues = mapVenueList(apiModel.results, currentLocation)

        )
    }

    private fun mapVenueList(
        apiModel: List<ExploreCategoryGoogleModelApiResult>?,
        currentLocation: String
    ): ArrayList<ExploreVenue> {
        // Null and empty inputs both return a fresh empty list, so callers never receive null.
        if (apiModel.isNullOrEmpty()) return ArrayList()
        val venueList = ArrayList<ExploreVenue>()
        apiModel.forEach { item ->
            val venue = ExploreVenue(
                id = item.place_id,
                name = item.name,
                pluralName = null,
                distance = calculateDistance(currentLocation, item),
                rating = item.rating,
                photo = mapVenuePhoto(item)
            )
            venueList.add(venue)
        }
        return venueList
    }

    /**
     * Only the first photo is used. If photos is null, the reference in the URL and the width and
     * height strings all read "null".
     */
    private fun mapVenuePhoto(apiModel: ExploreCategoryGoogleModelApiResult?): ExploreVenuePhoto? {
        if (apiModel == null) return null
        return ExploreVenuePhoto(
            url = ("https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference=" +
                apiModel.photos?.first()?.photo_reference + "&key=YOUR_GOOGLE_PLACES_API_KEY"),
            width = apiModel.photos?.first()?.width.toString(),
            height = apiModel.photos?.first()?.height.toString()
        )
    }

    private fun calculateDistance(
        currentLocation: String,
        item: ExploreCategoryGoogleModelApiResult
    ): Float {
        // The text before the first comma is the latitude and the text after it is the longitude.
        // "40.7,-74.0" yields 40.7 and -74.0.
        val latitude = currentLocation.substringBefore(",").toDouble()
        val longitude = currentLocation.substringAfter(",").toDouble()
        val currentLocationObject = Location("")
        currentLocationObject.latitude = latitude
        currentLocationObject.longitude = longitude

        // A missing latitude or longitude short-circuits to a distance of 0.
        val specifiedLatitude = item.geometry?.location?.lat ?: return 0f
        val specifiedLongitude = item.geometry?.location?.lng ?: return 0f

        val specifiedLocationObject = Location("")
        specifiedLocationObject.latitude = specifiedLatitude
        specifiedLocationObject.longitude = specifiedLongitude

        return currentLocationObject.distanceTo(specifiedLocationObject)
    }
}
