/*
 * Holds the editable display state of one appointment location (name, seat count, AV availability
 * and whether capacity is shown) and builds it from four kinds of source through overloaded
 * companion factories. The free-text and place-autocomplete factories carry only a name, so seats
 * stay 0 and both flags stay false.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.main.adapter.model

import com.solviria.eventsthatflow.domain.model.PlaceAutocompleteModel
import com.solviria.eventsthatflow.domain.model.appointment.RoomReservationForRentModel
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location

data class LocationViewModel(
    var locationName: String,
    var seatsCount: Int = 0,
    var isAvAvailable: Boolean = false,
    var isCapacityShown: Boolean = false,
) {
    companion object {
        fun createFrom(customLocationName: String): LocationViewModel {
            return LocationViewModel(customLocationName)
        }
        fun createFrom(location: PlaceAutocompleteModel): LocationViewModel {
            return LocationViewModel(location.mainText)
        }
        fun createFrom(locationModel: Location): LocationViewModel {
            return LocationViewModel(
                locationModel.roomName, locationModel.roomSeatsCount, locationModel.isAvAvailable,
                locationModel.isCapacityShown
            )
        }

        /**
         * Null rental fields fall back to an empty name, zero seats and no AV, so a room row with
         * missing data still yields an entry. isCapacityShown is passed through unchanged.
         */
        fun createFrom(roomModel: RoomReservationForRentModel): LocationViewModel {
            return LocationViewModel(
                roomModel.roomNameOnRental ?: "",
                roomModel.numberOfSeats ?: 0,
                roomModel.avAvailable ?: false,
                roomModel.isCapacityShown
            )
        }
    }
}
