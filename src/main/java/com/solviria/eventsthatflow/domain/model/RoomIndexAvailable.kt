/*
 * Carries a free time slot across a Parcel as two epoch-millisecond values. A null date is written
 * as null and read back as null; any other date is rebuilt from its milliseconds, so 0 becomes the
 * Unix epoch.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class RoomIndexAvailable(
    val fromDateTime: Date?,
    val toDateTime: Date?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { Date(it) },
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { Date(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(fromDateTime?.time)
        parcel.writeValue(toDateTime?.time)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RoomIndexAvailable> {
        override fun createFromParcel(parcel: Parcel): RoomIndexAvailable = RoomIndexAvailable(parcel)

        override fun newArray(size: Int): Array<RoomIndexAvailable?> = arrayOfNulls(size)
    }
}
