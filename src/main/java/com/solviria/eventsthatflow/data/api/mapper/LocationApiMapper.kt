/*
 * Converts location data from API models into storage entities or domain locations. Two entity
 * overloads accept either a seminar location or a room reservation's real location. The domain
 * mapping replaces missing values with defaults.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.LocationModelApi
import com.solviria.eventsthatflow.data.api.model.RoomReservationRealLocationModel
import com.solviria.eventsthatflow.data.entity.LocationEntity
import com.solviria.eventsthatflow.domain.model.Location

object LocationApiMapper {

    /**
     * Fields pass through under their own names. A null input returns null.
     */
    fun map(api: LocationModelApi?): LocationEntity? {
        if (api == null)
            return null

        // seminarLocationID becomes id, and lat and lng become latitude and longitude.
        return LocationEntity(
            id = api.seminarLocationID,
            name = api.name,
            description = api.description,
            address = api.address,
            city = api.city,
            state = api.state,
            zipCode = api.zipCode,
            country = api.country,
            latitude = api.lat,
            longitude = api.lng,
            realLocationId = api.realLocationId
        )
    }

    fun map(api: RoomReservationRealLocationModel?): LocationEntity? {
        if (api == null)
            return null

        // A room reservation location gets no id, and its description, city, state, zip code and
        // country are set to empty strings. Only name, address, coordinates and realLocationId
        // carry over.
        return LocationEntity(
            id = null,
            name = api.name,
            description = "",
            address = api.address,
            city = "",
            state = "",
            zipCode = "",
            country = "",
            latitude = api.lat,
            longitude = api.lng,
            realLocationId = api.realLocationId
        )
    }

    /**
     * Coordinates are converted to Float and default to 0f when absent. Only description stays
     * nullable; every other missing text becomes an empty string.
     */
    fun mapToDomain(api: LocationModelApi) =
        Location(
            name = api.name ?: "",
            description = api.description,
            address = api.address ?: "",
            city = api.city ?: "",
            state = api.state ?: "",
            zipCode = api.zipCode ?: "",
            country = api.country ?: "",
            latitude = api.lat?.toFloat() ?: 0f,
            longitude = api.lng?.toFloat() ?: 0f,
            realLocationId = api.realLocationId ?: ""
        )
}
