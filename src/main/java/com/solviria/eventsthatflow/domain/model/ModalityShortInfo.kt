/*
 * Carries a short summary of a modality (id, name, openModality and an icon path) across a Parcel;
 * all four values are nullable and are written and read in the same order.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ModalityShortInfo(
    val id: Long?,
    val name: String?,
    val openModality: String?,
    val activityTypeIconPath: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * id goes through writeValue, so a missing id stays null after reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(openModality)
        parcel.writeString(activityTypeIconPath)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ModalityShortInfo> {
        override fun createFromParcel(parcel: Parcel): ModalityShortInfo = ModalityShortInfo(parcel)

        override fun newArray(size: Int): Array<ModalityShortInfo?> = arrayOfNulls(size)
    }
}
