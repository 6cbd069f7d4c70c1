/*
 * Holds one selectable person and implements Parcelable by hand. writeToParcel writes the fields
 * in a fixed order, and the private Parcel constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package com.solviria.eventsthatflow.ui.component.selectperson.model

import android.os.Parcel
import android.os.Parcelable

data class Person(
    val id: Long,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val isCustomer: Boolean,
    val icon: String?,
    val email: String?,
    val company: String?,
    val position: String?
) : Parcelable {

    // Constructor for creating from a Parcel
    private constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        firstName = parcel.readString() ?: "",
        lastName = parcel.readString() ?: "",
        fullName = parcel.readString() ?: "",
        isCustomer = parcel.readByte() != 0.toByte(),
        icon = parcel.readString(),
        email = parcel.readString(),
        company = parcel.readString(),
        position = parcel.readString()
    )

    // Write values into parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in the Parcel constructor exactly; reordering
        // either side shifts every later value into the wrong field.
        parcel.writeLong(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(fullName)
        // The Boolean is stored as one byte, 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte(if (isCustomer) 1 else 0)
        parcel.writeString(icon)
        parcel.writeString(email)
        parcel.writeString(company)
        parcel.writeString(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Person> = object : Parcelable.Creator<Person> {
            override fun createFromParcel(parcel: Parcel): Person {
                return Person(parcel)
            }

            override fun newArray(size: Int): Array<Person?> {
                return arrayOfNulls(size)
            }
        }
    }
}
