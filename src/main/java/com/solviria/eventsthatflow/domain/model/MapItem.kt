/*
 * Carries a venue map entry through a Parcel: its texts, its image path and the latitude and
 * longitude of each of its four corners. writeToParcel and the Parcel constructor walk the
 * seventeen fields in the same fixed order. Every value may be null, and nulls survive the round
 * trip.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A venue map: its image and the coordinates of its four corners.
 */
data class MapItem(
    val id: Long?,
    val name: String?,
    val menuHeader: String?,
    val subHeader: String?,
    val displayHeader: String?,
    val description: String?,
    val descriptionHTML: String?,
    val imagePath: String?,
    val topLeftLat: Float?,
    val topLeftLng: Float?,
    val topRightLat: Float?,
    val topRightLng: Float?,
    val bottomRightLat: Float?,
    val bottomRightLng: Float?,
    val bottomLeftLat: Float?,
    val bottomLeftLng: Float?,
    val level: Int?
) : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * Numbers go through writeValue rather than writeLong or writeFloat because writeValue also
     * records null, which the constructor's as? casts read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(menuHeader)
        parcel.writeString(subHeader)
        parcel.writeString(displayHeader)
        parcel.writeString(description)
        parcel.writeString(descriptionHTML)
        parcel.writeString(imagePath)
        // Corners are written clockwise from top-left, latitude before longitude; inserting or
        // moving a field here must be mirrored in the constructor, or every later field shifts.
        parcel.writeValue(topLeftLat)
        parcel.writeValue(topLeftLng)
        parcel.writeValue(topRightLat)
        parcel.writeValue(topRightLng)
        parcel.writeValue(bottomRightLat)
        parcel.writeValue(bottomRightLng)
        parcel.writeValue(bottomLeftLat)
        parcel.writeValue(bottomLeftLng)
        // level is written last, so a field added after it must also be read last.
        parcel.writeValue(level)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MapItem> {
        override fun createFromParcel(parcel: Parcel): MapItem = MapItem(parcel)

        override fun newArray(size: Int): Array<MapItem?> = arrayOfNulls(size)
    }
}
