/*
 * Room data that can be carried between Android components as a Parcelable. It holds the room's
 * descriptive fields, an optional map info object and start date, and three lists: availables,
 * reservations and drafts. writeToParcel writes every field in a fixed order, and CREATOR rebuilds
 * the object through the Parcel constructor, which reads the fields back in that same order.
 * Nullable numbers and booleans go through writeValue and readValue so that a null survives the
 * round trip.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.domain.model.appointment.RoomIndexReservationDraft
import java.util.Date

data class RoomWithReservation (
    val roomId : Long?,
    val seminarId: Long?,
    val roomNameOnRental: String?,
    val rentLocationName: String?,
    val avAvailable: Boolean?,
    val numberOfSeats : Int?,
    val roomImageUrl : String?,
    val bookRoomImageUrl : String?,
    val bookRoomImageTabletUrl : String?,
    val ordinal : Int?,
    val reservationWebListImageUrl : String?,
    val reservationWebDetailsImageUrl : String?,
    val roomMapImageUrl : String?,
    val allowToBookManyTimes : Boolean?,
    val roomReservationGroupId : Long?,
    val floor: Int?,
    val roomOnMapInfo: RoomOnMapInfo?,
    val startDate: Date?,
    val availables: List<RoomIndexAvailable>,
    val reservations: List<RoomIndexReservation>,
    val drafts: List<RoomIndexReservationDraft>
): Parcelable {
    /**
     * The reads must follow the exact order and type of the writes in writeToParcel. A field added
     * to only one side, or moved, shifts every later read onto the wrong bytes. A list that reads
     * back as null becomes an empty list, so the three list properties are never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(RoomOnMapInfo::class.java.classLoader),
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { Date(it) },
        parcel.createTypedArrayList(RoomIndexAvailable.CREATOR) ?: emptyList(),
        parcel.createTypedArrayList(RoomIndexReservation.CREATOR) ?: emptyList(),
        parcel.createTypedArrayList(RoomIndexReservationDraft.CREATOR) ?: emptyList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(roomId)
        parcel.writeValue(seminarId)
        parcel.writeString(roomNameOnRental)
        parcel.writeString(rentLocationName)
        parcel.writeValue(avAvailable)
        parcel.writeValue(numberOfSeats)
        parcel.writeString(roomImageUrl)
        parcel.writeString(bookRoomImageUrl)
        parcel.writeString(bookRoomImageTabletUrl)
        parcel.writeValue(ordinal)
        parcel.writeString(reservationWebListImageUrl)
        parcel.writeString(reservationWebDetailsImageUrl)
        parcel.writeString(roomMapImageUrl)
        parcel.writeValue(allowToBookManyTimes)
        parcel.writeValue(roomReservationGroupId)
        parcel.writeValue(floor)
        // writeParcelable also stores the class of roomOnMapInfo, or a null marker when it is
        // absent, and readParcelable uses that to rebuild it or return null.
        parcel.writeParcelable(roomOnMapInfo, flags)
        // The date is stored as epoch milliseconds in a boxed Long, so a null startDate reads back
        // as null. A date of 1000 ms is written as 1000 and rebuilt as Date(1000).
        parcel.writeValue(startDate?.time)
        parcel.writeTypedList(availables)
        parcel.writeTypedList(reservations)
        parcel.writeTypedList(drafts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomWithReservation> {
        override fun createFromParcel(parcel: Parcel): RoomWithReservation {
            return RoomWithReservation(parcel)
        }

        /**
         * The framework fills this null array when a typed array of rooms is unparcelled.
         */
        override fun newArray(size: Int): Array<RoomWithReservation?> {
            return arrayOfNulls(size)
        }
    }

}
