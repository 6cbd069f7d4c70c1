/*
 * Mutable Parcelable speaker model. Every property is a var with a default, so an instance can
 * start empty, but changing a field also changes equals and hashCode. It parcels its seventeen
 * fields in declaration order. The derived name values are computed on each read: with fullName
 * null, firstName "Ana" and lastName null, fullname is "Ana" and initials is "A", and if both
 * names are null both values are empty strings.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A speaker. Built empty and filled field by field by the speaker editor.
 */
data class Facilitator(
    var id: Long? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var title: String? = null,
    var city: String? = null,
    var countryName: String? = null,
    var stateName: String? = null,
    var degree: String? = null,
    var credentials: String? = null,
    var background: String? = null,
    var biography: String? = null,
    var fullName: String? = null,
    var iconPath: String? = null,
    var company: String? = null,
    var position: String? = null,
    var isFeatured: Boolean = false,
    var email: String? = null
) : Parcelable {

    /**
     * Fourteen strings sit between id and isFeatured, so a misplaced readString shifts every later
     * field by one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean,
        parcel.readString()
    )

    /**
     * This order must stay identical to the Parcel constructor's reads, since nothing in the
     * Parcel labels the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(title)
        parcel.writeString(city)
        parcel.writeString(countryName)
        parcel.writeString(stateName)
        parcel.writeString(degree)
        parcel.writeString(credentials)
        parcel.writeString(background)
        parcel.writeString(biography)
        parcel.writeString(fullName)
        parcel.writeString(iconPath)
        parcel.writeString(company)
        parcel.writeString(position)
        // isFeatured is non-null and goes through writeValue. The reader casts it with a non-null
        // as, so this position must always hold a Boolean.
        parcel.writeValue(isFeatured)
        parcel.writeString(email)
    }

    /**
     * The name the speaker screens show, search and sort by: the full name when the server gave one,
     * else first and last name.
     */
    val fullname: String
        get() = fullName ?: listOfNotNull(firstName, lastName).joinToString(" ")

    /** First letters of the first and last name, for the avatar placeholder. */
    val initials: String
        get() = listOfNotNull(firstName?.firstOrNull(), lastName?.firstOrNull()).joinToString("")

    /**
     * Returns 0 because the class declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the platform finds it as a static field. newArray only allocates nulls.
     */
    companion object CREATOR : Parcelable.Creator<Facilitator> {
        override fun createFromParcel(parcel: Parcel): Facilitator = Facilitator(parcel)

        override fun newArray(size: Int): Array<Facilitator?> = arrayOfNulls(size)
    }
}
