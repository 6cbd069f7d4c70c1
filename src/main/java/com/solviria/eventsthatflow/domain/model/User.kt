/*
 * Holds one person's profile and lets it travel inside Android intents and bundles as a
 * Parcelable, with a factory that builds it from an AttendeeUser and an ordering by full name. The
 * private Parcel constructor reads fields in exactly the order writeToParcel writes them, and
 * CREATOR is what Android calls to reach that constructor.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

data class User(
    val id: Long,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val iconPath: String?,
    val position: String?,
    val company: String?,
    val fullName: String?
) : Parcelable, Comparable<User> {

    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(iconPath)
        parcel.writeString(position)
        parcel.writeString(company)
        parcel.writeString(fullName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                return User(parcel)
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }

        fun mapFromAttendeeUser(attendeeUser: AttendeeUser): User? {
            // An attendee without a userId yields null rather than a User, because id is non-null.
            val userId = attendeeUser.userId ?: return null

            return User(
                userId,
                attendeeUser.firstName,
                attendeeUser.lastName,
                attendeeUser.email,
                attendeeUser.iconPath,
                attendeeUser.position,
                attendeeUser.company,
                attendeeUser.fullName
            )
        }
    }

    override fun compareTo(other: User): Int {
        // A null fullName on this side compares as 0 against anything, while a null on the other
        // side counts as empty, so "Ann" against null is positive but null against "Ann" is 0.
        return fullName?.compareTo(other.fullName ?: "") ?: 0
    }

    fun getInitials(): String {
        return StringBuilder().apply {
            // Takes the first character of each non-empty name part, so "Ada" and "Lovelace" give
            // "AL" and a missing first name with "Lovelace" gives "L".
            if (!firstName.isNullOrEmpty()) append(firstName[0])
            if (!lastName.isNullOrEmpty()) append(lastName[0])
        }.toString()
    }
}
