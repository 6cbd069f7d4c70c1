/*
 * Carries a meeting link, its details and how the link was set up across a Parcel, writing and
 * reading the three fields in the same order.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.domain.model.type.TeleconferenceEntityTypes

/**
 * The online meeting of a session or an appointment: the link to join, the dial-in or other
 * details, and how the link was set up.
 */
data class OnlineMeetingData(
    val link: String,
    val info: String,
    val type: TeleconferenceEntityTypes = TeleconferenceEntityTypes.MANUAL
) : Parcelable {

    /**
     * Null texts come back as empty strings; the type is read back with a plain cast, which holds
     * because writeToParcel always writes the non-null type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readValue(TeleconferenceEntityTypes::class.java.classLoader) as TeleconferenceEntityTypes
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(info)
        parcel.writeValue(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OnlineMeetingData> {
        override fun createFromParcel(parcel: Parcel): OnlineMeetingData = OnlineMeetingData(parcel)

        override fun newArray(size: Int): Array<OnlineMeetingData?> = arrayOfNulls(size)
    }
}
