/*
 * Holds the display data for one material list entry and makes it Parcelable by writing ten of its
 * properties in declaration order and reading them back in that same order. materialCache starts
 * at the DOWNLOAD loading status, and usedIn, materialCache and progress are mutable so an entry
 * can be updated in place.
 */
package com.solviria.eventsthatflow.ui.component.material

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.domain.model.ActivityItem

data class MaterialItemViewModel(
    val id: Long,
    val title: String,
    val openModality: String,
    val typeIconRes: Int,
    val typeIconPath: String?,
    val type: String,
    var usedIn: String,
    val startTime: Long? = null,
    val pin: String? = null,
    var materialCache: Int = ActivityItem.LoadingStatus.DOWNLOAD.status,
    var progress: Double = 0.0
) : Parcelable {
    /**
     * Reads must stay in the same order as writeToParcel. progress is not parceled and comes back
     * as 0.0, a null startTime comes back as 0, and a null pin comes back as an empty string.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(openModality)
        parcel.writeInt(typeIconRes)
        parcel.writeString(typeIconPath)
        parcel.writeString(type)
        parcel.writeString(usedIn)
        parcel.writeLong(startTime ?: 0)
        parcel.writeString(pin)
        parcel.writeInt(materialCache)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaterialItemViewModel> = object : Parcelable.Creator<MaterialItemViewModel> {
            override fun createFromParcel(parcel: Parcel): MaterialItemViewModel {
                return MaterialItemViewModel(parcel)
            }

            override fun newArray(size: Int): Array<MaterialItemViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
