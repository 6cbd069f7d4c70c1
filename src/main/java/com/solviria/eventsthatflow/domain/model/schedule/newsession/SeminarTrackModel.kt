/*
 * Describes a seminar track by id, name and color, and implements Android Parcelable so instances
 * can be passed through Intents or Bundles.
 */
package com.solviria.eventsthatflow.domain.model.schedule.newsession

import android.os.Parcel
import android.os.Parcelable

data class SeminarTrackModel(
    val seminarTrackId:Long,
    val name:String?,
    val color:String?
): Parcelable{
    /**
     * Reads id, name, color in the exact order writeToParcel writes them; changing either order
     * alone corrupts the values read back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(seminarTrackId)
        parcel.writeString(name)
        parcel.writeString(color)
    }

    /**
     * Zero means no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeminarTrackModel> {
        override fun createFromParcel(parcel: Parcel): SeminarTrackModel {
            return SeminarTrackModel(parcel)
        }

        /**
         * Returns an array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<SeminarTrackModel?> {
            return arrayOfNulls(size)
        }
    }
}
