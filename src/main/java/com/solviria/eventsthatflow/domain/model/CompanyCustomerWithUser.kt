/*
 * Parcelable record of ids, names, contact details, company and a key-customer flag, all nullable.
 * Ids and the flag go through writeValue and the rest go as strings.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The user behind a customer or a lead.
 */
data class CompanyCustomerWithUser(
    val userID: Long?,
    val companyCustomerID: Long?,
    val seminarID: Long?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val iconPath: String?,
    val position: String?,
    val fullName: String?,
    val company: String?,
    val keyCustomer: Boolean?
) : Parcelable {

    /**
     * Reads three boxed Longs, then seven strings, then the Boolean, mirroring writeToParcel
     * exactly so that no field shifts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    /**
     * A field added here must be read at the same position in the Parcel constructor, or every
     * later field would be read into the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(userID)
        parcel.writeValue(companyCustomerID)
        parcel.writeValue(seminarID)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(iconPath)
        parcel.writeString(position)
        parcel.writeString(fullName)
        parcel.writeString(company)
        parcel.writeValue(keyCustomer)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the platform can locate it as a static field when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CompanyCustomerWithUser> {
        override fun createFromParcel(parcel: Parcel): CompanyCustomerWithUser = CompanyCustomerWithUser(parcel)

        override fun newArray(size: Int): Array<CompanyCustomerWithUser?> = arrayOfNulls(size)
    }
}
