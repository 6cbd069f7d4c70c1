/*
 * Holds one rentable room's display details and passes them between Android components as a
 * Parcelable. writeToParcel writes nine fields in a fixed order, and the Parcel constructor reads
 * them back in that same order; CREATOR builds instances through that constructor. isCapacityShown
 * is neither written nor read, so a copy rebuilt from a Parcel always has it false.
 */
package com.solviria.eventsthatflow.domain.model.appointment

import android.os.Parcel
import android.os.Parcelable

data class RoomReservationForRentModel(
    val roomId: Long,
    val floor: Int? = null,
    val roomNameOnRental: String? = null,
    val bookRoomImageUrl: String? = null,
    val bookRoomImageTabletUrl: String? = null,
    val roomImageUrl: String? = null,
    val roomReservationGroupId: Long? = null,
    val numberOfSeats: Int? = null,
    val avAvailable: Boolean? = null,
    var isCapacityShown: Boolean = false
): Parcelable {
    /**
     * Each read must match the write order in writeToParcel. Nullable numbers and the Boolean go
     * through readValue, which restores a written null, and the safe cast gives null if the value
     * is not of that type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    /**
     * Reordering or adding a field here needs the same change in the Parcel constructor, or every
     * later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(roomId)
        parcel.writeValue(floor)
        parcel.writeString(roomNameOnRental)
        parcel.writeString(bookRoomImageUrl)
        parcel.writeString(bookRoomImageTabletUrl)
        parcel.writeString(roomImageUrl)
        parcel.writeValue(roomReservationGroupId)
        parcel.writeValue(numberOfSeats)
        parcel.writeValue(avAvailable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomReservationForRentModel> {
        override fun createFromParcel(parcel: Parcel): RoomReservationForRentModel {
            return RoomReservationForRentModel(parcel)
        }

        override fun newArray(size: Int): Array<RoomReservationForRentModel?> {
            return arrayOfNulls(size)
        }
    }
}
