/*
 * Parcelable wrapper around one nullable name string. That single string is the entire Parcel
 * content.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ExploreVenueSubtitle(
    val name: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    /**
     * writeString accepts null and readString returns it, so an absent name round-trips as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExploreVenueSubtitle> {
        override fun createFromParcel(parcel: Parcel): ExploreVenueSubtitle = ExploreVenueSubtitle(parcel)

        override fun newArray(size: Int): Array<ExploreVenueSubtitle?> = arrayOfNulls(size)
    }
}
