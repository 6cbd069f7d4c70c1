/*
 * Mutable Gson model for one location autocomplete suggestion, holding its ID, name and address as
 * strings.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class RoomReservationRealLocationAutocompleteModel {
    @SerializedName("RealLocationID")
    var realLocationID = ""

    @SerializedName("Name")
    var name = ""

    @SerializedName("Address")
    var address = ""
}
