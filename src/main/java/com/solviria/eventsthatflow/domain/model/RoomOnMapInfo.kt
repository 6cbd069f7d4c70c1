/*
 * Carries a room's rectangle and center on the map image as six nullable floats across a Parcel,
 * written and read in the same order.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a room lies on the venue map image.
 */
data class RoomOnMapInfo(
    val topLeftX: Float?,
    val topLeftY: Float?,
    val bottomRightX: Float?,
    val bottomRightY: Float?,
    val centerX: Float?,
    val centerY: Float?
) : Parcelable {

    /**
     * Each coordinate is read with as? Float, so a value written as null comes back as null rather
     * than zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float
    )

    /**
     * The order is top-left, then bottom-right, then center, with x before y; changing it here
     * without changing the constructor would swap coordinates.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(topLeftX)
        parcel.writeValue(topLeftY)
        parcel.writeValue(bottomRightX)
        parcel.writeValue(bottomRightY)
        parcel.writeValue(centerX)
        parcel.writeValue(centerY)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RoomOnMapInfo> {
        override fun createFromParcel(parcel: Parcel): RoomOnMapInfo = RoomOnMapInfo(parcel)

        override fun newArray(size: Int): Array<RoomOnMapInfo?> = arrayOfNulls(size)
    }
}
