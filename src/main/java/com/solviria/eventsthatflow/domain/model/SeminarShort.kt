/*
 * Holds a short summary of a seminar: its id, names, location, list image paths and local and UTC
 * start and end dates, packed so Android can pass it between components as a Parcelable. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, because a
 * parcel stores bare values without field names.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class SeminarShort(
    val seminarId: Long,
    val name: String?,
    val location: String?,
    val iPhoneListImagePath: String?,
    val webSiteListImagePath: String?,
    val startDate: Date?,
    val endDate: Date?,
    val startDateUtc: Date?,
    val endDateUtc: Date?,
    val shortName: String?
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them; a date written as null reads back
     * as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(seminarId)
        parcel.writeString(name)
        parcel.writeString(location)
        parcel.writeString(iPhoneListImagePath)
        parcel.writeString(webSiteListImagePath)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeSerializable(startDateUtc)
        parcel.writeSerializable(endDateUtc)
        parcel.writeString(shortName)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the framework can find the required static CREATOR field when rebuilding
     * instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<SeminarShort> {
        override fun createFromParcel(parcel: Parcel): SeminarShort {
            return SeminarShort(parcel)
        }

        override fun newArray(size: Int): Array<SeminarShort?> {
            return arrayOfNulls(size)
        }
    }
}
