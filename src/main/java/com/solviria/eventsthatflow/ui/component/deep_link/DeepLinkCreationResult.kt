/*
 * Result of creating a deep link: the link, its category and the item's title and id. It can be
 * passed as Parcelable or Serializable.
 */
package com.solviria.eventsthatflow.ui.component.deep_link

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class DeepLinkCreationResult(
    val deepLink: String,
    val deepLinkCategory: DeepLinkCategory,
    val itemTitle: String,
    val itemId: Long
) : Parcelable, Serializable {

    /**
     * Reads the fields in the exact order writeToParcel writes them. The category is restored by
     * valueOf, so a renamed constant or an unknown name throws, and a null string fails at the
     * non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        DeepLinkCategory.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deepLink)
        // The category is stored by its enum name
        parcel.writeString(deepLinkCategory.name)
        parcel.writeString(itemTitle)
        parcel.writeLong(itemId)
    }

    /**
     * No file descriptors are written, so this is zero.
     */
    override fun describeContents(): Int = 0

    /**
     * The name CREATOR is what Android looks up when unparcelling. It delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<DeepLinkCreationResult> {
        override fun createFromParcel(parcel: Parcel): DeepLinkCreationResult {
            return DeepLinkCreationResult(parcel)
        }

        override fun newArray(size: Int): Array<DeepLinkCreationResult?> {
            return arrayOfNulls(size)
        }
    }
}
