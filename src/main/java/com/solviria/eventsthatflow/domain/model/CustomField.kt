/*
 * Carries a custom field as a Parcelable data class so it can be passed between Android
 * components; the constructor and writeToParcel must keep the same field order.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CustomField(
    val name: String?,
    val fieldType: String?,
    val availabilityType: String?,
    val value: String?,
    val ordinal: Int?
) : Parcelable {
    /**
     * Reads the fields in write order; readValue with a safe cast turns a missing ordinal into
     * null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(fieldType)
        parcel.writeString(availabilityType)
        parcel.writeString(value)
        // writeValue rather than writeInt, so a null ordinal survives the round trip.
        parcel.writeValue(ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomField> {
        override fun createFromParcel(parcel: Parcel): CustomField {
            return CustomField(parcel)
        }

        override fun newArray(size: Int): Array<CustomField?> {
            return arrayOfNulls(size)
        }
    }
}
