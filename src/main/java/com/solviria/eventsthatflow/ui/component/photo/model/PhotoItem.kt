/*
 * Holds one photo for the photo component: an optional id and path, its creation time and an
 * optional uploader. It implements Parcelable by hand, so it can be written to and rebuilt from a
 * Parcel.
 */
package com.solviria.eventsthatflow.ui.component.photo.model

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.domain.model.User
import org.joda.time.DateTime

data class PhotoItem(
    val id: Long?,
    val path: String?,
    val creationDate: DateTime,
    val user: User? = null
) : Parcelable {
    /**
     * Reads the fields back in the same order writeToParcel writes them. A null path comes back as
     * an empty string, and the date is rebuilt from its string form.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString() ?: "",
        DateTime.parse(parcel.readString()),
        parcel.readParcelable(User::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(path)
        // DateTime.toString gives an ISO-8601 string, which DateTime.parse in the Parcel
        // constructor reads back.
        parcel.writeString(creationDate.toString())
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoItem> {
            override fun createFromParcel(parcel: Parcel): PhotoItem {
                return PhotoItem(parcel)
            }

            override fun newArray(size: Int): Array<PhotoItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
