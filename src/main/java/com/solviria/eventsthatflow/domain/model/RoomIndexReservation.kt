/*
 * Carries a room booking across a Parcel, with its host, its owner and creator ids and its time
 * span. Times travel as epoch milliseconds, and all values are nullable.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class RoomIndexReservation(
    val roomReservationUserId: Long?,
    val fromDateTime: DateTime?,
    val toDateTime: DateTime?,
    val hostName: String?,
    val hostImage: String?,
    val ownerUserId: Long?,
    val createdByUserID: Long?,
    val hostFirstName: String?,
    val hostLastName: String?
) : Parcelable {

    /**
     * Times are rebuilt in the UTC zone, so only the instant survives: a DateTime of 10:00 at
     * +02:00 comes back as 08:00 UTC. The two are equal in millis but not under equals, which also
     * compares the zone.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { DateTime(it, DateTimeZone.UTC) },
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { DateTime(it, DateTimeZone.UTC) },
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(roomReservationUserId)
        // millis is read through ?., so a missing time is written as null and read back as null.
        parcel.writeValue(fromDateTime?.millis)
        parcel.writeValue(toDateTime?.millis)
        parcel.writeString(hostName)
        parcel.writeString(hostImage)
        parcel.writeValue(ownerUserId)
        parcel.writeValue(createdByUserID)
        parcel.writeString(hostFirstName)
        parcel.writeString(hostLastName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RoomIndexReservation> {
        override fun createFromParcel(parcel: Parcel): RoomIndexReservation = RoomIndexReservation(parcel)

        override fun newArray(size: Int): Array<RoomIndexReservation?> = arrayOfNulls(size)
    }
}
