/*
 * Describes one menu wheel entry and copies it field by field into and out of a Parcel. The
 * constructor must read the same types in the same order that writeToParcel writes them, or every
 * field after a mismatch shifts.
 */
package com.solviria.eventsthatflow.domain.model.event

import android.os.Parcel
import android.os.Parcelable

data class MenuWheelModel(
    val menuWheelID: Long,
    val name: String,
    val isRequired: Boolean,
    val isSelected: Boolean,
    val customName: String?,
    val ordinal: Int,
    val code: String
) : Parcelable {
    /**
     * A null name or code becomes an empty string when read back, while customName stays nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(menuWheelID)
        parcel.writeString(name)
        // Booleans are stored as one byte, 1 or 0, and any nonzero byte is read back as true.
        parcel.writeByte(if (isRequired) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(customName)
        parcel.writeInt(ordinal)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuWheelModel> {
        override fun createFromParcel(parcel: Parcel): MenuWheelModel {
            return MenuWheelModel(parcel)
        }

        override fun newArray(size: Int): Array<MenuWheelModel?> {
            return arrayOfNulls(size)
        }
    }
}
