/*
 * Parcelable pair of display strings, days and then open intervals, kept as text rather than
 * parsed into times.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Opening hours of a group of days, e.g. "Mon" and "9:00 AM - 5:00 PM".
 */
data class ExploreVenueTimeframe(
    val days: String?,
    val openIntervals: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * days is written first and must be read first. Either string may be null, and readString
     * restores it as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(days)
        parcel.writeString(openIntervals)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExploreVenueTimeframe> {
        override fun createFromParcel(parcel: Parcel): ExploreVenueTimeframe = ExploreVenueTimeframe(parcel)

        override fun newArray(size: Int): Array<ExploreVenueTimeframe?> = arrayOfNulls(size)
    }
}
