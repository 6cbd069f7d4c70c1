/*
 * Carries a sponsor's profile, ordering and social links as a Parcelable so it can pass between
 * Android components. writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds the
 * object through the Parcel constructor, which reads them back in that same order. Nullable Long
 * and Int fields go through writeValue and readValue so that null survives the trip.
 */
package com.solviria.eventsthatflow.domain.model.companies

import android.os.Parcel
import android.os.Parcelable

data class CompanySponsor(
    var sponsorID : Long,
    var seminarVersionID : Long?,
    var name: String?,
    var description: String? ,
    var imageUrl: String?,
    var url: String?,
    var ordinal: Int?,
    var groupsIds: List<Long>,
    var motto: String?,
    var twitter: String?,
    var instagram: String?,
    var facebook: String?,
    var linkedIn: String?
): Parcelable {
    /**
     * Reads must mirror writeToParcel's order exactly, because two adjacent readString calls
     * swapped would silently exchange fields. A null long array is read back as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.createLongArray()?.toList() ?: listOf(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(sponsorID)
        parcel.writeValue(seminarVersionID)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(url)
        parcel.writeValue(ordinal)
        // The list is copied into a LongArray, so an empty list writes a zero-length array.
        parcel.writeLongArray(groupsIds.toLongArray())
        parcel.writeString(motto)
        parcel.writeString(twitter)
        parcel.writeString(instagram)
        parcel.writeString(facebook)
        parcel.writeString(linkedIn)
    }

    /**
     * Returning 0 declares that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, so this companion's name
     * must stay.
     */
    companion object CREATOR : Parcelable.Creator<CompanySponsor> {
        override fun createFromParcel(parcel: Parcel): CompanySponsor {
            return CompanySponsor(parcel)
        }

        override fun newArray(size: Int): Array<CompanySponsor?> {
            return arrayOfNulls(size)
        }
    }
}
