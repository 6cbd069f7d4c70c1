/*
 * Carries four image path strings between screens as a Parcelable. writeToParcel writes them in a
 * fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.solviria.eventsthatflow.ui.component.event_create.images

import android.os.Parcel
import android.os.Parcelable

data class ImagesActivityData(
    val originalImagePath: String,
    val phoneImagePath: String,
    val tabletImagePath: String,
    val webImagePath: String,
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, and a null string fails the !!
     * check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originalImagePath)
        parcel.writeString(phoneImagePath)
        parcel.writeString(tabletImagePath)
        parcel.writeString(webImagePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR, which is the name Android's Parcelable mechanism
     * looks for.
     */
    companion object CREATOR : Parcelable.Creator<ImagesActivityData> {
        override fun createFromParcel(parcel: Parcel): ImagesActivityData {
            return ImagesActivityData(parcel)
        }

        override fun newArray(size: Int): Array<ImagesActivityData?> {
            return arrayOfNulls(size)
        }
    }
}
