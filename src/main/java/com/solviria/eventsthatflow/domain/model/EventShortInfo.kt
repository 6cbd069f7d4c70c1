/*
 * Holds an event's short details and makes them Parcelable so they can be passed between Android
 * components. writeToParcel and the Parcel constructor handle the fields in the same order, and
 * CREATOR calls that constructor when Android rebuilds the object.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EventShortInfo (
    val id: Long,
    var name: String?,
    val location: String?,
    val iphoneMediumImageUrl: String?,
    val ipadDetailImageUrl: String?,
    val startDate: Long?,
    val subtitle: String?,
    val endData: Long?
):Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly, or values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(location)
        parcel.writeString(iphoneMediumImageUrl)
        parcel.writeString(ipadDetailImageUrl)
        // writeValue is used for the nullable Longs so that a null survives, and the constructor
        // casts it back with as?.
        parcel.writeValue(startDate)
        parcel.writeString(subtitle)
        parcel.writeValue(endData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventShortInfo> {
        override fun createFromParcel(parcel: Parcel): EventShortInfo {
            return EventShortInfo(parcel)
        }

        override fun newArray(size: Int): Array<EventShortInfo?> {
            return arrayOfNulls(size)
        }
    }
}
