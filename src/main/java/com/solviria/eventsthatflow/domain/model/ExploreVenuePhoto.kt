/*
 * Parcelable photo reference whose url, width and height are all nullable strings, so any size
 * arithmetic needs parsing by the caller.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ExploreVenuePhoto(
    val url: String?,
    val width: String?,
    val height: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order must match the Parcel constructor. Swapping width and height here would silently
     * swap them on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(width)
        parcel.writeString(height)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExploreVenuePhoto> {
        override fun createFromParcel(parcel: Parcel): ExploreVenuePhoto = ExploreVenuePhoto(parcel)

        override fun newArray(size: Int): Array<ExploreVenuePhoto?> = arrayOfNulls(size)
    }
}
