/*
 * Carries a room, with its code, coordinates, floor and place on the map image, across a Parcel;
 * every field is nullable, and the order written is the order read.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Room(
    val id: Long?,
    val name: String?,
    val description: String?,
    val roomCode: String?,
    val latitude: Float?,
    val longitude: Float?,
    val floor: Int?,
    val roomOnMapInfo: RoomOnMapInfo?
) : Parcelable {

    /**
     * The nested RoomOnMapInfo is the last value; readValue needs its class loader to rebuild it,
     * and as? leaves it null when none was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(RoomOnMapInfo::class.java.classLoader) as? RoomOnMapInfo
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(roomCode)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
        parcel.writeValue(floor)
        // writeValue writes a Parcelable together with its class name, which lets the
        // constructor's readValue recreate the right type.
        parcel.writeValue(roomOnMapInfo)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Room> {
        override fun createFromParcel(parcel: Parcel): Room = Room(parcel)

        override fun newArray(size: Int): Array<Room?> = arrayOfNulls(size)
    }
}
