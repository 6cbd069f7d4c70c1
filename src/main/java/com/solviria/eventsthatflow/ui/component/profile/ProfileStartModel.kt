/*
 * A Parcelable holder of a profile id and flags, written to and read from a Parcel field by field
 * in one fixed order.
 */
package com.solviria.eventsthatflow.ui.component.profile

import android.os.Parcel
import android.os.Parcelable

/**
 * The start arguments of ProfileFragment: whose profile, and which section it was opened from.
 */
class ProfileStartModel(
        val profileId: Long,
        val isMain: Boolean = false,
        val isCompany: Boolean = false,
        val title: String? = null,
        val isCompete: Boolean = false,
        val isAttendee: Boolean = false
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes; a field added to one must go at the same
     * place in the other.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(profileId)
        // Booleans travel as one byte, 1 or 0, and any non-zero byte reads back as true.
        parcel.writeByte(if (isMain) 1 else 0)
        parcel.writeByte(if (isCompany) 1 else 0)
        // title may be null, which writeString and readString both carry.
        parcel.writeString(title)
        parcel.writeByte(if (isCompete) 1 else 0)
        parcel.writeByte(if (isAttendee) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Android finds it as the class's static CREATOR field when
     * reading the parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProfileStartModel> {
        override fun createFromParcel(parcel: Parcel): ProfileStartModel = ProfileStartModel(parcel)

        override fun newArray(size: Int): Array<ProfileStartModel?> = arrayOfNulls(size)
    }
}
