/*
 * Holds five nullable strings that describe a dialog, its mobile image URL, a call to action and
 * navigation data. Implementing Parcelable lets the object travel inside an Intent or Bundle.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

data class RegisterScoreboardScanResult (
    val callToActionName: String?,
    val dialogDescription: String?,
    val dialogImageMobileUrl: String?,
    val dialogName: String?,
    val navigationData: String?
): Parcelable {
    /**
     * Reads the five strings in exactly the order writeToParcel writes them, so reordering either
     * side silently swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(callToActionName)
        parcel.writeString(dialogDescription)
        parcel.writeString(dialogImageMobileUrl)
        parcel.writeString(dialogName)
        parcel.writeString(navigationData)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It must be named CREATOR because Android looks up that static field to rebuild the object,
     * and newArray returns slots that are all null.
     */
    companion object CREATOR : Parcelable.Creator<RegisterScoreboardScanResult> {
        override fun createFromParcel(parcel: Parcel): RegisterScoreboardScanResult {
            return RegisterScoreboardScanResult(parcel)
        }

        override fun newArray(size: Int): Array<RegisterScoreboardScanResult?> {
            return arrayOfNulls(size)
        }
    }
}
