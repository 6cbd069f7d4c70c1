/*
 * Carries a user id and full name as a Parcelable, writing the id and then the name and reading
 * them back in that order.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.model

import android.os.Parcel
import android.os.Parcelable

class SimpleUser(val id: Long, val fullName: String) : Parcelable {

    /**
     * A null name read from the parcel becomes "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(fullName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit it as the static CREATOR field that Android
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<SimpleUser> {
        override fun createFromParcel(parcel: Parcel): SimpleUser {
            return SimpleUser(parcel)
        }

        override fun newArray(size: Int): Array<SimpleUser?> {
            return arrayOfNulls(size)
        }
    }
}
