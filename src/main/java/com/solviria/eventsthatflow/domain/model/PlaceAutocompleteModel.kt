/*
 * Carries one place suggestion across a Parcel, writing its five fields and reading them back in
 * the same order.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A place suggestion: from the places autocomplete (id, placeId), a real location of the event
 * (placeId is its real location id), or a custom name the user typed (isCustom).
 */
data class PlaceAutocompleteModel(
    val id: String?,
    val placeId: String,
    val mainText: String,
    val secondaryText: String?,
    val isCustom: Boolean = false
) : Parcelable {

    /**
     * placeId and mainText fall back to "" when read as null, while id and secondaryText keep
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(placeId)
        parcel.writeString(mainText)
        parcel.writeString(secondaryText)
        // isCustom is written as a boxed value and read back with a plain Boolean cast; it is
        // never null, since the constructor defaults it to false.
        parcel.writeValue(isCustom)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlaceAutocompleteModel> {
        override fun createFromParcel(parcel: Parcel): PlaceAutocompleteModel = PlaceAutocompleteModel(parcel)

        override fun newArray(size: Int): Array<PlaceAutocompleteModel?> = arrayOfNulls(size)
    }
}
