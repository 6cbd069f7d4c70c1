/*
 * Bundles a legal disclaimer with a check-in configuration so both travel together in one Parcel.
 * writeToParcel nests each one as its own Parcelable, and the Parcel constructor reads them back
 * in the same order.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

class AttendeeCheckInConfig(
    val legalDisclaimer: LegalDisclaimer,
    val appointmentCheckInConfig: CheckInConfig
) : Parcelable {

    /**
     * Both nested objects are required, so a null from readParcelable fails here with a
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(LegalDisclaimer::class.java.classLoader)!!,
        parcel.readParcelable(CheckInConfig::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(legalDisclaimer, flags)
        parcel.writeParcelable(appointmentCheckInConfig, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttendeeCheckInConfig> {
        override fun createFromParcel(parcel: Parcel): AttendeeCheckInConfig {
            return AttendeeCheckInConfig(parcel)
        }

        override fun newArray(size: Int): Array<AttendeeCheckInConfig?> {
            return arrayOfNulls(size)
        }
    }

}
