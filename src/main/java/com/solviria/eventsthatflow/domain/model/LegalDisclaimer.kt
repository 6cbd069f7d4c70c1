/*
 * Holds a company's legal disclaimer text and a flag that says whether it is present, and
 * implements Parcelable by hand. writeToParcel writes the id, the flag as a byte and the text. The
 * Parcel constructor reads them back in that same order.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LegalDisclaimer(
    val companyId: Long,
    var legalDisclaimerPresent: Boolean,
    val legalDisclaimer: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()?:""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(companyId)
        parcel.writeByte(if (legalDisclaimerPresent) 1 else 0)
        parcel.writeString(legalDisclaimer)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LegalDisclaimer> {
        override fun createFromParcel(parcel: Parcel): LegalDisclaimer = LegalDisclaimer(parcel)

        override fun newArray(size: Int): Array<LegalDisclaimer?> = arrayOfNulls(size)
    }
}
