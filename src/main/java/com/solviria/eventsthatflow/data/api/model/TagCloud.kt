/*
 * Tag with an id, text and weight that Android can send through a Parcel. writeToParcel writes a
 * long, a string and an int, and the Parcel constructor must read them back in that order.
 */
package com.solviria.eventsthatflow.data.api.model

import android.os.Parcel
import android.os.Parcelable

class TagCloud() : Parcelable {
    var id: Long = 0
    var text: String = ""
    var weight: Int = 0

    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        // A null string read from the parcel becomes empty text.
        text = parcel.readString() ?: ""
        weight = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(text)
        parcel.writeInt(weight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagCloud> {
        override fun createFromParcel(parcel: Parcel): TagCloud {
            return TagCloud(parcel)
        }

        override fun newArray(size: Int): Array<TagCloud?> {
            return arrayOfNulls(size)
        }
    }
}
