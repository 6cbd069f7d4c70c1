/*
 * Holds attendee filter state (group ids, a text query and a sort order) and implements Parcelable
 * so the filter can be passed in intent extras.
 */
package com.solviria.eventsthatflow.ui.component.attendees

import android.os.Parcel
import android.os.Parcelable

class AttendeeFilter() : Parcelable {

    /**
     * The companion object also acts as the Parcelable CREATOR, and the sort constants sit beside
     * it; arrange holds either BY_NAME (0) or BY_LAST_NAME (1).
     */
    companion object CREATOR : Parcelable.Creator<AttendeeFilter> {
        override fun createFromParcel(parcel: Parcel): AttendeeFilter {
            return AttendeeFilter(parcel)
        }

        override fun newArray(size: Int): Array<AttendeeFilter?> {
            return arrayOfNulls(size)
        }

        const val BY_NAME = 0
        const val BY_LAST_NAME = 1
    }

    var filterGroup: LongArray? = null
    var filterQuery: String? = null

    var arrange = BY_NAME

    /**
     * Reads fields in the same order writeToParcel writes them (long array, then string, then
     * int); changing one order without the other corrupts the restored filter.
     */
    constructor(parcel: Parcel) : this() {
        filterGroup = parcel.createLongArray()
        filterQuery = parcel.readString()
        arrange = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLongArray(filterGroup)
        parcel.writeString(filterQuery)
        parcel.writeInt(arrange)
    }

    override fun describeContents(): Int {
        return 0
    }
}
