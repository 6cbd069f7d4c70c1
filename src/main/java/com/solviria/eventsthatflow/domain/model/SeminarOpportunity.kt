/*
 * Holds a seminar opportunity whose fields are all nullable, and makes it Parcelable.
 * writeToParcel and the secondary constructor must agree on order: id, ordinal, name, created
 * date, image path. The created date travels as a nullable Long of milliseconds rather than as a
 * Date object. CREATOR builds instances from a parcel through the secondary constructor.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class SeminarOpportunity(
        val seminarOpportunityId: Long?,
        val ordinal: Int?,
        val name: String?,
        val createdDate: Date?,
        val imagePath: String?
): Parcelable {
    /**
     * The stored milliseconds are wrapped back into a Date. A null stays null rather than becoming
     * the epoch.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { Date(it)},
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id and the ordinal are written via writeValue so a missing value stays null.
        parcel.writeValue(seminarOpportunityId)
        parcel.writeValue(ordinal)
        parcel.writeString(name)
        // The date is sent as epoch milliseconds, or as null when absent. For example, Date(0) is
        // written as 0L and read back as Date(0).
        parcel.writeValue(createdDate?.time)
        parcel.writeString(imagePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeminarOpportunity> {
        override fun createFromParcel(parcel: Parcel): SeminarOpportunity {
            return SeminarOpportunity(parcel)
        }

        override fun newArray(size: Int): Array<SeminarOpportunity?> {
            return arrayOfNulls(size)
        }
    }
}
