/*
 * Carries a profile's social links and personal texts across a Parcel: the user id first, then
 * fourteen nullable strings, in the same order on write and read.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The social links and personal details of a profile.
 */
data class UserDetail(
    val userId: Long,
    val facebook: String?,
    val twitter: String?,
    val linkedIn: String?,
    val instagram: String?,
    val facebookID: String?,
    val twitterID: String?,
    val linkedInID: String?,
    val instagramID: String?,
    val officeAddress: String?,
    val snapchat: String?,
    val motto: String?,
    val favoriteMovie: String?,
    val favoriteSong: String?,
    val favoriteQuote: String?
) : Parcelable {

    /**
     * userId is read with a plain Long cast, which holds because writeToParcel always writes the
     * non-null id; the strings keep null where none was set.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as Long,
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
        parcel.readString()
    )

    /**
     * Each social network has a link field and a separate ID field, and all link fields are
     * written before the ID fields. Every slot is a string, so swapping two writes would silently
     * swap those values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(userId)
        parcel.writeString(facebook)
        parcel.writeString(twitter)
        parcel.writeString(linkedIn)
        parcel.writeString(instagram)
        parcel.writeString(facebookID)
        parcel.writeString(twitterID)
        parcel.writeString(linkedInID)
        parcel.writeString(instagramID)
        parcel.writeString(officeAddress)
        parcel.writeString(snapchat)
        parcel.writeString(motto)
        parcel.writeString(favoriteMovie)
        parcel.writeString(favoriteSong)
        parcel.writeString(favoriteQuote)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserDetail> {
        override fun createFromParcel(parcel: Parcel): UserDetail = UserDetail(parcel)

        override fun newArray(size: Int): Array<UserDetail?> = arrayOfNulls(size)
    }
}
