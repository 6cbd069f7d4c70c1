/*
 * Carries four integer resource ids that describe one onboarding slide, and implements Parcelable
 * so the ids can travel in a Bundle.
 */
package com.solviria.eventsthatflow.ui.component.onboarding.model

import android.os.Parcel
import android.os.Parcelable

data class SlideArgs(
    val slideBackgroundColorRes: Int,
    val slideContentColorRes: Int,
    val slideImageRes: Int,
    val slideTextRes: Int
) : Parcelable {
    /**
     * Reads the four ints in the same order that writeToParcel writes them; changing the order in
     * either place swaps fields when a slide is restored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(slideBackgroundColorRes)
        parcel.writeInt(slideContentColorRes)
        parcel.writeInt(slideImageRes)
        parcel.writeInt(slideTextRes)
    }

    /**
     * Returns 0 because only plain ints are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SlideArgs> {
        override fun createFromParcel(parcel: Parcel): SlideArgs {
            return SlideArgs(parcel)
        }

        override fun newArray(size: Int): Array<SlideArgs?> {
            return arrayOfNulls(size)
        }
    }
}
