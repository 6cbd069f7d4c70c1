package com.solviria.eventsthatflow.ui.component.event_create.location.model

import com.solviria.eventsthatflow.domain.model.Room
import com.solviria.eventsthatflow.domain.model.SeminarLocation

/**
 * Holds the raw values of the location form; blank fields are allowed here and checked by the
 * presenter.
 */
data class CreateLocationFormDataModel(
    var name: String,
    var address: String,
    var zip: String,
    var city: String,
    var state: String,
    var country: String
) {
    /**
     * Only name, address, city and zip are carried over; state and country are dropped and the
     * location starts with no rooms.
     */
    fun convertToSeminarLocationModel(locationId: Long): SeminarLocation {
        return SeminarLocation(
            seminarLocationID = locationId,
            name = name,
            address = address,
            city = city,
            zipCode = zip,
            rooms = mutableListOf<Room>()
        )
    }
}
