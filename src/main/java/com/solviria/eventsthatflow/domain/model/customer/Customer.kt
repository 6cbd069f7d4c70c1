/*
 * Holds one customer's identity, contact, affiliation, assistant and reservation details, and lets
 * the object pass between Android components as a Parcelable. writeToParcel flattens the fields in
 * a fixed sequence. CREATOR's createFromParcel calls the private Parcel constructor, which reads
 * them back in that same sequence, so the two must stay aligned field by field. Reservations are
 * parcelled through RoomReservationForCustomerModel's own CREATOR.
 */
package com.solviria.eventsthatflow.domain.model.customer

import android.os.Parcel
import android.os.Parcelable

/**
 * reservations is the only var, so it can be reassigned after construction; it is still part of
 * copy, equals and hashCode because it sits in the primary constructor.
 */
data class Customer(
    val customerID: Long? = null,
    val userId: Long? = null,
    val prefix: String? = null,
    val firstName: String,
    val lastName: String,
    val fullName: String,
    val title: String? = null,
    val affiliation: String? = null,
    val department: String? = null,
    val iconPath: String? = null,
    val email: String? = null,
    val affiliationAddresses: List<String> = listOf(),
    val country: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val phone: String? = null,
    val biography: String? = null,
    var reservations: List<RoomReservationForCustomerModel> = listOf(),
    val lastEngagementDate: String? = null,
    val isCustomerKey: Boolean = false,
    val isTarget: Boolean = false,

    val attendanceStatus: String? = null,
    val assistantName: String? = null,
    val assistantPhone: String? = null,
    val assistantEmail: String? = null
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Customer> {
            override fun createFromParcel(source: Parcel) = Customer(source)
            override fun newArray(size: Int) = arrayOfNulls<Customer>(size)
        }
    }

    /**
     * Reads must match writeToParcel exactly; adding or reordering one field shifts every later
     * read onto the wrong value. The non-null names fall back to empty strings if the parcel holds
     * null.
     */
    private constructor(source: Parcel) : this(
        customerID = (source.readValue(Long::class.java.classLoader) as Long?),
        userId = (source.readValue(Long::class.java.classLoader) as Long?),
        prefix = source.readString(),
        firstName = source.readString() ?: "",
        lastName = source.readString() ?: "",
        fullName = source.readString() ?: "",
        title = source.readString(),
        affiliation = source.readString(),
        department = source.readString(),
        iconPath = source.readString(),
        email = source.readString(),
        affiliationAddresses = source.createStringArrayList() ?: listOf(),
        country = source.readString(),
        city = source.readString(),
        state = source.readString(),
        zip = source.readString(),
        phone = source.readString(),
        biography = source.readString(),
        reservations = source.createTypedArrayList(RoomReservationForCustomerModel.CREATOR) ?: listOf(),
        lastEngagementDate = source.readString(),
        isCustomerKey = (source.readValue(Boolean::class.java.classLoader) as Boolean),
        isTarget = (source.readValue(Boolean::class.java.classLoader) as Boolean),
        attendanceStatus = source.readString() ?: "",
        assistantName = source.readString(),
        assistantPhone = source.readString(),
        assistantEmail = source.readString()
    )

    /**
     * No file descriptors are parcelled, so no special contents flag is reported.
     */
    override fun describeContents() = 0

    /**
     * Nullable IDs and booleans go through writeValue, which records a type tag so readValue can
     * restore either null or the boxed value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(customerID)
        writeValue(userId)
        writeString(prefix)
        writeString(firstName)
        writeString(lastName)
        writeString(fullName)
        writeString(title)
        writeString(affiliation)
        writeString(department)
        writeString(iconPath)
        writeString(email)
        writeStringList(affiliationAddresses)
        writeString(country)
        writeString(city)
        writeString(state)
        writeString(zip)
        writeString(phone)
        writeString(biography)
        // Each reservation writes itself through its own writeToParcel, and the list is read back
        // with createTypedArrayList.
        writeTypedList(reservations)
        writeString(lastEngagementDate)
        writeValue(isCustomerKey)
        writeValue(isTarget)
        writeString(attendanceStatus)
        writeString(assistantName)
        writeString(assistantPhone)
        writeString(assistantEmail)
    }

}
