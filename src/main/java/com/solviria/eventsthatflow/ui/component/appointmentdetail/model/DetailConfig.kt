/*
 * Bundles five on/off switches for the appointment detail screen and carries them through an
 * Android Parcel, one byte per flag. The Parcel constructor and writeToParcel depend on each
 * other's field order. The companion is both the required CREATOR and the source of two preset
 * configurations.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.model

import android.os.Parcel
import android.os.Parcelable

data class DetailConfig(val isReservationActionMenuEnable:   Boolean = true,
                        val isAttendeeCheckInEnable:         Boolean = false,
                        val isAttendeeResendInviteEnable:    Boolean = false,
                        val isBadgeScannerForCheckInEnable:  Boolean = false,
                        val isReservationStatusChangeButtonsEnable: Boolean = false)
    : Parcelable
{
    // Reads the flags back in the exact order writeToParcel wrote them, and any nonzero byte
    // counts as true. Reordering either side silently swaps flags.
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isReservationActionMenuEnable) 1 else 0)
        parcel.writeByte(if (isAttendeeCheckInEnable) 1 else 0)
        parcel.writeByte(if (isAttendeeResendInviteEnable) 1 else 0)
        parcel.writeByte(if (isBadgeScannerForCheckInEnable) 1 else 0)
        parcel.writeByte(if (isReservationStatusChangeButtonsEnable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailConfig> {
        override fun createFromParcel(parcel: Parcel): DetailConfig {
            return DetailConfig(parcel)
        }

        override fun newArray(size: Int): Array<DetailConfig?> {
            return arrayOfNulls(size)
        }

        /**
         * Presets: every flag on, or only the reservation action menu on.
         */
        fun forCommonAppointment() = DetailConfig(true, true, true, true, true)
        fun forAskCustomerAppointment() = DetailConfig(true, false, false, false, false)
    }
}
