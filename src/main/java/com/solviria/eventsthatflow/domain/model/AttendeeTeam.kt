/*
 * Describes a team with its ordinal, optional responsible user, icon and member list, and can be
 * passed as either a Parcelable or a Serializable. Reading from a Parcel follows the write order.
 * A null name comes back as an empty string, and a null member list comes back as an empty list.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class AttendeeTeam(
    val teamId: Long,
    val teamName: String,
    val teamOrdinal: Int = 0,
    val responsibleUserID: Long? = null,
    val competeIcon: String? = null,
    val members: List<User> = emptyList()
) : Parcelable, Serializable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.createTypedArrayList(User.CREATOR) ?: listOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(teamId)
        parcel.writeString(teamName)
        parcel.writeInt(teamOrdinal)
        parcel.writeValue(responsibleUserID)
        parcel.writeString(competeIcon)
        parcel.writeTypedList(members)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val ALL_FAKE_ID = 0L
        const val CONNECTIONS_FAKE_ID = 1L

        @JvmField
        val CREATOR = object : Parcelable.Creator<AttendeeTeam> {
            override fun createFromParcel(parcel: Parcel): AttendeeTeam {
                return AttendeeTeam(parcel)
            }

            override fun newArray(size: Int): Array<AttendeeTeam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
