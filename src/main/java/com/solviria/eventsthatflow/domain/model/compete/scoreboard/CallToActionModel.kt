/*
 * Carries a named link with optional UTC start and end times and makes it Parcelable. The name,
 * the url, and then each date as nullable epoch millis are written in that order and read back in
 * the same order.
 */
package com.solviria.eventsthatflow.domain.model.compete.scoreboard

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Generic Call To Action for the App
 *
 */
data class CallToActionModel(
        val name: String,
        val url: String,
        val startDateTimeUTC: DateTime?,
        val endDateTimeUTC: DateTime?
) : Parcelable {

    // Dates are parcelled as nullable UTC millis
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { DateTime(it, DateTimeZone.UTC) },
            (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { DateTime(it, DateTimeZone.UTC) }
    )

    /**
     * Order must match the Parcel constructor; writing a null millis value lets the reader get
     * null back and leave that date unset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeValue(startDateTimeUTC?.millis)
        parcel.writeValue(endDateTimeUTC?.millis)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so that Android can find the static creator; createFromParcel
     * hands off to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CallToActionModel> {
        override fun createFromParcel(parcel: Parcel): CallToActionModel = CallToActionModel(parcel)
        override fun newArray(size: Int): Array<CallToActionModel?> = arrayOfNulls(size)
    }
}
