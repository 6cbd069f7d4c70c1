/*
 * Holds the texts, colours and choice mode for a simple user filter, and carries them between
 * Android components as a Parcelable. The parcel constructor and writeToParcel make one round
 * trip, and CREATOR rebuilds an instance from a parcel.
 */
package com.solviria.eventsthatflow.ui.common.filter.simple

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorInt

class SimpleUserFilterSetup() : Parcelable {

    var title: String = ""
    var cancelButtonText: String = ""
    var onButtonText: String = ""

    @ColorInt
    var mainColor: Int = 0
    @ColorInt
    var menuItemsTint: Int = 0
    @ColorInt
    var textViewsColor: Int = 0

    var choiceMode: Int = 2

    /**
     * Fields are read in exactly the order writeToParcel writes them, starting with mainColor and
     * then the three strings. Reordering either side would shift every later value.
     */
    constructor(parcel: Parcel) : this() {
        mainColor = parcel.readInt()
        // A null string read from the parcel becomes an empty string, so these properties stay
        // non-null.
        title = parcel.readString().orEmpty()
        cancelButtonText = parcel.readString().orEmpty()
        onButtonText = parcel.readString().orEmpty()
        menuItemsTint = parcel.readInt()
        textViewsColor = parcel.readInt()
        choiceMode = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mainColor)
        parcel.writeString(title)
        parcel.writeString(cancelButtonText)
        parcel.writeString(onButtonText)
        parcel.writeInt(menuItemsTint)
        parcel.writeInt(textViewsColor)
        parcel.writeInt(choiceMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleUserFilterSetup> {
        override fun createFromParcel(parcel: Parcel): SimpleUserFilterSetup {
            return SimpleUserFilterSetup(parcel)
        }

        override fun newArray(size: Int): Array<SimpleUserFilterSetup?> {
            return arrayOfNulls(size)
        }
    }
}
