/*
 * Gson model for a reservation's physical location. All fields are nullable vars, and the
 * coordinates are Floats rather than Doubles.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class RoomReservationRealLocationModel {

    @SerializedName("Address")
    var address: String? = null

    @SerializedName("Lat")
    var lat: Float? = null

    @SerializedName("Lng")
    var lng: Float? = null

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("RealLocationID")
    var realLocationId: String? = null
}
