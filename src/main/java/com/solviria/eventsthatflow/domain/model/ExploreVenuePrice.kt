/*
 * Parcelable pair of a price tier and its label, both nullable.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The price tier (1 to 4) of a venue; text is a label that may be empty.
 */
data class ExploreVenuePrice(
    val tier: Int?,
    val text: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    /**
     * tier goes through writeValue so that a missing tier stays null, instead of becoming a number
     * as it would with writeInt and readInt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(tier)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExploreVenuePrice> {
        override fun createFromParcel(parcel: Parcel): ExploreVenuePrice = ExploreVenuePrice(parcel)

        override fun newArray(size: Int): Array<ExploreVenuePrice?> = arrayOfNulls(size)
    }
}
