/*
 * Holds location autocomplete suggestions from a result's "Items" key, starting as an empty list.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ApiResultListWrapOfRoomReservationRealLocationAutocompleteModel {
    @SerializedName("Items")
    var items: List<RoomReservationRealLocationAutocompleteModel> = emptyList()
}
