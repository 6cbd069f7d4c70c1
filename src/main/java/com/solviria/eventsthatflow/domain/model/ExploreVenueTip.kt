/*
 * Parcelable tip holding its text and a user photo url, both nullable strings.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ExploreVenueTip(
    val text: String?,
    val userPhotoUrl: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The text precedes userPhotoUrl in the Parcel, matching the order in which the constructor
     * reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(userPhotoUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExploreVenueTip> {
        override fun createFromParcel(parcel: Parcel): ExploreVenueTip = ExploreVenueTip(parcel)

        override fun newArray(size: Int): Array<ExploreVenueTip?> = arrayOfNulls(size)
    }
}
