/*
 * Parcelable speaker summary of an id, names, title and icon path, parcelled in declaration order,
 * with a display name and initials derived from the names.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The short form of a speaker that sessions and home sections carry.
 */
data class FacilitatorItem(
    val id: Long?,
    val firstName: String?,
    val lastName: String?,
    val title: String?,
    val iconPath: String?
) : Parcelable {

    /**
     * Reads the boxed id and then four strings, in the same order that writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(title)
        parcel.writeString(iconPath)
    }

    override fun describeContents(): Int = 0
    /**
     * Always built from the first and last name. For example, "Ana" and "Lee" give "Ana Lee", only
     * "Lee" gives "Lee", and no names give an empty string.
     */
    val fullName: String
        get() = listOfNotNull(firstName, lastName).joinToString(" ")

    /**
     * Takes one character from each present name: "Ana" and null give "A", and an empty firstName
     * contributes nothing.
     */
    val initials: String
        get() = listOfNotNull(firstName?.firstOrNull(), lastName?.firstOrNull()).joinToString("")

    /**
     * Named CREATOR so the platform can find it as a static field. newArray only allocates nulls.
     */
    companion object CREATOR : Parcelable.Creator<FacilitatorItem> {
        override fun createFromParcel(parcel: Parcel): FacilitatorItem = FacilitatorItem(parcel)

        override fun newArray(size: Int): Array<FacilitatorItem?> = arrayOfNulls(size)
    }
}
