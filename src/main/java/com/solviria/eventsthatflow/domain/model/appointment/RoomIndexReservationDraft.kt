/*
 * Lets a room reservation draft travel between Android components as a Parcel. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them. Nullable Longs
 * go through writeValue and readValue so that null survives the trip, and each time is sent as
 * epoch millis and rebuilt in UTC.
 */
package com.solviria.eventsthatflow.domain.model.appointment

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class RoomIndexReservationDraft(
    val roomReservationDraftID : Long,
    val ownerUserId : Long?,
    val fromDateTime : DateTime?,
    val toDateTime : DateTime?,
    val hostFirstName : String?,
    val hostLastName : String?,
    val hostName : String?,
    val hostImage : String?,
    val createdByUserID : Long?
)  : Parcelable{

    /**
     * Follows writeToParcel's order. A time written as null comes back as null, and any other time
     * comes back as a DateTime in UTC.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let{ DateTime(it,
            DateTimeZone.UTC)},
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let{ DateTime(it,
            DateTimeZone.UTC)},
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(roomReservationDraftID)
        parcel.writeValue(ownerUserId)
        // Only the instant is kept, so the time zone is dropped: 10:00 at UTC+2 comes back as
        // 08:00 UTC.
        parcel.writeValue(fromDateTime?.millis)
        parcel.writeValue(toDateTime?.millis)
        parcel.writeString(hostFirstName)
        parcel.writeString(hostLastName)
        parcel.writeString(hostName)
        parcel.writeString(hostImage)
        parcel.writeValue(createdByUserID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomIndexReservationDraft> {
        override fun createFromParcel(parcel: Parcel): RoomIndexReservationDraft {
            return RoomIndexReservationDraft(parcel)
        }

        override fun newArray(size: Int): Array<RoomIndexReservationDraft?> {
            return arrayOfNulls(size)
        }
    }

}
