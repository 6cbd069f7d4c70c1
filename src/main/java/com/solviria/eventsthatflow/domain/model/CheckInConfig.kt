/*
 * Carries five check-in option flags through an Android Parcel, one byte per flag in a fixed
 * order; getDefault returns all flags false.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

class CheckInConfig(val isStandard: Boolean,
                    val isBadgeScan: Boolean,
                    val isLegalDisclaimer: Boolean,
                    val isSignatureCapture: Boolean,
                    val isOptInOut: Boolean): Parcelable {
    /**
     * Reads the five bytes in declaration order, and any nonzero byte means true, so this order
     * must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()) {
    }

    /**
     * Writes 1 or 0 for each flag; reordering these lines without changing the constructor above
     * would swap flags on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isStandard) 1 else 0)
        parcel.writeByte(if (isBadgeScan) 1 else 0)
        parcel.writeByte(if (isLegalDisclaimer) 1 else 0)
        parcel.writeByte(if (isSignatureCapture) 1 else 0)
        parcel.writeByte(if (isOptInOut) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR lets Android's Parcelable machinery find it to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<CheckInConfig> {
        fun getDefault(): CheckInConfig {
            return CheckInConfig(
                false,
                false,
                false,
                false,
                false
            )
        }

        override fun createFromParcel(parcel: Parcel): CheckInConfig {
            return CheckInConfig(parcel)
        }

        override fun newArray(size: Int): Array<CheckInConfig?> {
            return arrayOfNulls(size)
        }
    }
}
