/*
 * Carries a captured lead across a Parcel in one fixed order of thirty-six fields: its contact
 * fields, capture details, customer flags and the linked customer user. It also derives a display
 * name and initials from the name fields. The creation time travels as epoch milliseconds and
 * comes back in the UTC zone.
 */
package com.solviria.eventsthatflow.domain.model.lead

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.domain.model.CompanyCustomerWithUser
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * A lead captured at the event, with the customer user behind it.
 */
data class LeadListItem(
    val leadMasterID: Long?,
    val id: Long?,
    val experientBusinessLeadID: Long?,
    val leadID: String?,
    val createdDate: DateTime?,
    val firstName: String?,
    val lastName: String?,
    val degree: String?,
    val email: String?,
    val phone: String?,
    val fax: String?,
    val company: String?,
    val businessName: String?,
    val title: String?,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val capturedBy: String?,
    val userID: Long?,
    val userDetails: CompanyCustomerWithUser?,
    val preferedName: String?,
    val iCloud: String?,
    val homePage: String?,
    val dateOfHire: String?,
    val birthday: String?,
    val assistant: String?,
    val manager: String?,
    val teamMember: String?,
    val capturedDate: String?,
    val connectKey: String?,
    val isKeyCustomer: Boolean,
    val isTarget: Boolean,
    val companyCustomerId: Long?,
    val isNewLead: Boolean?
) : Parcelable {

    /**
     * Reads in writeToParcel's order; ids and texts keep null, but isKeyCustomer and isTarget use
     * plain Boolean casts, which hold because those two are non-null and always written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { DateTime(it, DateTimeZone.UTC) },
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
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(CompanyCustomerWithUser::class.java.classLoader) as? CompanyCustomerWithUser,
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
        parcel.readValue(Boolean::class.java.classLoader) as Boolean,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    /**
     * Fifteen strings run back to back from firstName to capturedBy, so a write added in the wrong
     * slot would not fail but would hand each later string to the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(leadMasterID)
        parcel.writeValue(id)
        parcel.writeValue(experientBusinessLeadID)
        parcel.writeString(leadID)
        // Only the instant is written, not the time zone; reading rebuilds it in UTC, so 09:00 at
        // -05:00 returns as 14:00 UTC.
        parcel.writeValue(createdDate?.millis)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(degree)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(fax)
        parcel.writeString(company)
        parcel.writeString(businessName)
        parcel.writeString(title)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
        parcel.writeString(capturedBy)
        parcel.writeValue(userID)
        // userDetails goes through writeValue and is read back with its class loader and an as?
        // cast, so null survives.
        parcel.writeValue(userDetails)
        parcel.writeString(preferedName)
        parcel.writeString(iCloud)
        parcel.writeString(homePage)
        parcel.writeString(dateOfHire)
        parcel.writeString(birthday)
        parcel.writeString(assistant)
        parcel.writeString(manager)
        parcel.writeString(teamMember)
        parcel.writeString(capturedDate)
        parcel.writeString(connectKey)
        parcel.writeValue(isKeyCustomer)
        parcel.writeValue(isTarget)
        parcel.writeValue(companyCustomerId)
        // isNewLead is the last value and, unlike isKeyCustomer and isTarget, it is nullable, so
        // it is read with as?.
        parcel.writeValue(isNewLead)
    }

    override fun describeContents(): Int = 0
    /**
     * Joins whichever name parts are present with a space: "Ann" and "Lee" give "Ann Lee", only
     * "Lee" gives "Lee", and neither gives "". An empty string counts as present, so "" and "Lee"
     * give " Lee".
     */
    val fullName: String
        get() = listOfNotNull(firstName, lastName).joinToString(" ")
    /**
     * Takes the first character of each name as given, without changing case, so "ann" and "Lee"
     * give "aL"; a null or empty name adds nothing.
     */
    val initials: String
        get() = listOfNotNull(firstName?.firstOrNull(), lastName?.firstOrNull()).joinToString("")

    companion object CREATOR : Parcelable.Creator<LeadListItem> {
        override fun createFromParcel(parcel: Parcel): LeadListItem = LeadListItem(parcel)

        override fun newArray(size: Int): Array<LeadListItem?> = arrayOfNulls(size)
    }
}
