/*
 * Stores a start and end time of day as separate hour and minute integers and carries them through
 * a Parcel. It can also report when the end equals the start, which it treats as having no end
 * time.
 */
package com.solviria.eventsthatflow.ui.component.session_create.model

import android.os.Parcel
import android.os.Parcelable

data class TimeIntervalModel(
    var timeFromHours : Int,
    var timeFromMinutes : Int,
    var timeToHours: Int,
    var timeToMinutes: Int
) : Parcelable {
    /**
     * Reads the four ints in the same order writeToParcel writes them: start hour, start minute,
     * end hour, end minute.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(timeFromHours)
        parcel.writeInt(timeFromMinutes)
        parcel.writeInt(timeToHours)
        parcel.writeInt(timeToMinutes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares only for equality. For example, 9:30 to 9:30 returns true, while 10:00 to 9:00
     * returns false.
     */
    fun isNoEndTime(): Boolean = timeFromHours == timeToHours && timeFromMinutes == timeToMinutes

    companion object CREATOR : Parcelable.Creator<TimeIntervalModel> {
        override fun createFromParcel(parcel: Parcel): TimeIntervalModel {
            return TimeIntervalModel(parcel)
        }

        override fun newArray(size: Int): Array<TimeIntervalModel?> {
            return arrayOfNulls(size)
        }
    }

}
