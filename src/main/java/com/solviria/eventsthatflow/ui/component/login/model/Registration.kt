/*
 * Carries the five sign-up fields across an Intent as a Parcelable; any of them may be null.
 */
package com.solviria.eventsthatflow.ui.component.login.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What the sign-up form collected; handed to ConfirmRegistrationActivity as a parcel so that the
 * account can be registered again from there.
 */
data class Registration(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val company: String?,
    val password: String?
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes: firstName, lastName, email, company, password.
     * Reordering one side without the other shifts every value into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(company)
        parcel.writeString(password)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Android rebuilds parcelables through a static field named CREATOR, which a companion object
     * of that name provides.
     */
    companion object CREATOR : Parcelable.Creator<Registration> {
        override fun createFromParcel(parcel: Parcel): Registration = Registration(parcel)

        /**
         * Android fills the returned array itself, so its slots start null.
         */
        override fun newArray(size: Int): Array<Registration?> = arrayOfNulls(size)
    }
}
