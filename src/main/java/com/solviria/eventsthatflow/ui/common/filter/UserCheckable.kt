/*
 * A Parcelable user record with a mutable checked flag, used by the filter adapters. The parcel
 * constructor and writeToParcel must read and write the fields in the same order. equals and
 * hashCode compare every field except customer.
 */
package com.solviria.eventsthatflow.ui.common.filter

import android.os.Parcel
import android.os.Parcelable

open class UserCheckable(
    var id: Long,
    var firstName: String? = null,
    var lastName: String? = null,
    var fullName: String? = null,
    var position: String? = null,
    var company: String? = null,
    var icon: String? = null,
    var email: String? = null,
    val customer: Boolean = false,
    var checked: Boolean = false
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or reordering a field
     * means changing both. Each boolean comes back true for any non-zero byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    fun toggleCheck() { checked = !checked }

    /**
     * Builds a plain UserCheckable with the same values; U is only an unchecked cast, so a
     * subclass that needs its own type returned overrides this.
     */
    open fun <U : UserCheckable?> copy(): U {
        return UserCheckable(
            id,
            firstName,
            lastName,
            fullName,
            position,
            company,
            icon,
            email,
            customer,
            checked
        ) as U
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a base instance, even when
        // every field matches.
        if (javaClass != other?.javaClass) return false

        other as UserCheckable

        if (id != other.id) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (fullName != other.fullName) return false
        if (position != other.position) return false
        if (company != other.company) return false
        if (icon != other.icon) return false
        if (email != other.email) return false
        // customer is not compared, so users that differ only in that flag are equal, while
        // toggling checked changes equality.
        if (checked != other.checked) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields as equals with the factor 31, each null contributing 0, so
        // equal objects always get equal hash codes.
        var result = id.hashCode()
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (company?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + checked.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(fullName)
        parcel.writeString(position)
        parcel.writeString(company)
        parcel.writeString(icon)
        parcel.writeString(email)
        // Booleans go out as 1 or 0 bytes, last and in the order the constructor reads them.
        parcel.writeByte(if (customer) 1 else 0)
        parcel.writeByte(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * mechanism looks up to rebuild instances; newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<UserCheckable> {
        override fun createFromParcel(parcel: Parcel): UserCheckable {
            return UserCheckable(parcel)
        }

        override fun newArray(size: Int): Array<UserCheckable?> {
            return arrayOfNulls(size)
        }
    }
}
