/*
 * Builds the domain seminar location from its API form, passing the fields by position in the
 * order of the SeminarLocation constructor. Each room is mapped through RoomItemApiMapper into a
 * mutable list that keeps the room order.
 */
package com.solviria.eventsthatflow.data.api.mapper

import com.solviria.eventsthatflow.data.api.model.SeminarLocationApi
import com.solviria.eventsthatflow.domain.model.SeminarLocation

object SeminarLocationApiMapper {
    fun toDomain(locationApi: SeminarLocationApi): SeminarLocation {
        return SeminarLocation(
                locationApi.seminarLocationID,
                locationApi.name,
                locationApi.address,
                locationApi.zipCode,
                locationApi.city,
                locationApi.description,
                locationApi.rooms.map { RoomItemApiMapper.mapToDomain(it) }.toMutableList()
        )
    }
}
