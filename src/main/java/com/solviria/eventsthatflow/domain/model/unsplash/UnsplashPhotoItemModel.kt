/*
 * Carries one photo picked from an Unsplash search, with its image addresses, author name and
 * pixel size, and writes it to a Parcel and reads it back so it can pass between Android
 * components.
 */
package com.solviria.eventsthatflow.domain.model.unsplash

import android.os.Parcel
import android.os.Parcelable

data class UnsplashPhotoItemModel(
    val id: String?,
    val urls: UnsplashPhotoItemUrlsModel,
    val user: UnsplashPhotoItemUserModel,
    val width: Int?,
    val height: Int?
) : Parcelable {

    /**
     * The picked photo goes back to the caller as an intent extra; the urls and the user name are
     * written inline, in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        UnsplashPhotoItemUrlsModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()),
        UnsplashPhotoItemUserModel(parcel.readString()),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * A new field must be written here and read in the constructor at the same place, or every
     * later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(urls.raw)
        parcel.writeString(urls.full)
        parcel.writeString(urls.regular)
        parcel.writeString(urls.small)
        parcel.writeString(urls.thumb)
        parcel.writeString(user.name)
        // writeValue tags each value, so a null width or height reads back as null through
        // readValue and as? Int rather than as 0.
        parcel.writeValue(width)
        parcel.writeValue(height)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UnsplashPhotoItemModel> {
        override fun createFromParcel(parcel: Parcel): UnsplashPhotoItemModel = UnsplashPhotoItemModel(parcel)

        override fun newArray(size: Int): Array<UnsplashPhotoItemModel?> = arrayOfNulls(size)
    }
}
