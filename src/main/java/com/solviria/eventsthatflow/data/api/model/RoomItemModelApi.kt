/*
 * Room entry from the API: roomId is a non-null Long, while the other fields are nullable,
 * including map coordinates, floor number and a nested RoomOnMapInfoApi box.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class RoomItemModelApi(
    @SerializedName("RoomID")
    val roomId: Long,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("RoomCode")
    val roomCode: String?,
    @SerializedName("Lat")
    val lat: Float?,
    @SerializedName("Lng")
    val lng: Float?,
    @SerializedName("Floor")
    val floor: Int?,
    @SerializedName("RoomOnMapInfo")
    val roomOnMapInfo: RoomOnMapInfoApi?
)
