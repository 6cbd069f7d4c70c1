/*
 * Converts a nullable location entity into domain objects, returning null for null input. map
 * builds a Location through its CREATOR builder, replacing each null text field with an empty
 * string. mapRealLocation hands the entity's id, name, address and coordinates to RealLocation as
 * they are, with no defaults.
 */
package com.solviria.eventsthatflow.data.entity.mapper

import com.solviria.eventsthatflow.data.entity.LocationEntity
import com.solviria.eventsthatflow.domain.model.Location
import com.solviria.eventsthatflow.domain.model.RealLocation

/**
 * Class which provides a transformation methods to transform data objects
 * into the presentation layer objects
 *
 */
object LocationDataMapper {

    fun map(entity: LocationEntity?): Location? {
        return entity?.let {
            Location.CREATOR.create {
                name { entity.name ?: "" }
                description { entity.description ?: "" }
                address { entity.address ?: "" }
                city { entity.city ?: "" }
                state { entity.state ?: "" }
                zipCode { entity.zipCode ?: "" }
                country { entity.country ?: "" }
                // A missing latitude or longitude becomes 0f, so a location without coordinates
                // reads as the point 0,0 rather than as absent.
                latitude { entity.latitude ?: 0f }
                longitude { entity.longitude ?: 0f }
                realLocationId { entity.realLocationId ?: "" }
            }
        }
    }

    fun mapRealLocation(entity: LocationEntity?): RealLocation? {
        return entity?.let {
            RealLocation(
                entity.realLocationId,
                entity.name,
                entity.address,
                entity.latitude,
                entity.longitude
            )
        }
    }

}
