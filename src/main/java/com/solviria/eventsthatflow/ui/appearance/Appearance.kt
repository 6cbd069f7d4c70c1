/*
 * Holds a section's main color and whether it is still the default rather than a set color. It is
 * Parcelable: it writes the int color and then a one-byte flag.
 */
package com.solviria.eventsthatflow.ui.appearance

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

data class Appearance(var mainColor: Int = Color.BLACK, var isDefaultColor: Boolean = true) : Parcelable
{
    // Reads fields in write order; any nonzero byte reads as true.
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeInt(mainColor)
        parcel.writeByte(if (isDefaultColor) 1 else 0)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Appearance>
    {
        override fun createFromParcel(parcel: Parcel): Appearance
        {
            return Appearance(parcel)
        }

        override fun newArray(size: Int): Array<Appearance?>
        {
            return arrayOfNulls(size)
        }
    }
}
