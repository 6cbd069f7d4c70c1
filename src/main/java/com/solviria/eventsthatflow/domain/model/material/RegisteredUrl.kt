/*
 * Holds a registered URL with its name, a navigation-button flag and two optional enum types, and
 * makes it Parcelable. writeToParcel writes the fields in declaration order, and the secondary
 * constructor, which CREATOR calls, reads them back in that same order.
 */
package com.solviria.eventsthatflow.domain.model.material

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.domain.model.type.ApplyAdditionalLogicType
import com.solviria.eventsthatflow.domain.model.type.WebsiteType

data class RegisteredUrl (
    val url: String?,
    val name: String?,
    val showExtendedNavigationButtons: Boolean,
    val applyAdditionalLogicType: ApplyAdditionalLogicType?,
    val websiteType: WebsiteType?
            ) : Parcelable {
                /**
                 * Reads must follow writeToParcel's exact order. Each enum is rebuilt from its
                 * name, so a null string gives null, and a name missing from the enum makes
                 * valueOf throw.
                 */
                constructor(parcel: Parcel): this(parcel.readString(),
                    parcel.readString(),
                    parcel.readByte() != 0.toByte(),
                    parcel.readString()?.let { ApplyAdditionalLogicType.valueOf(it) },
                    parcel.readString()?.let { WebsiteType.valueOf(it) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(name)
        // Stored as one byte: 1 for true, 0 for false. When reading, any nonzero byte counts as
        // true.
        parcel.writeByte(if(showExtendedNavigationButtons) 1 else 0)
        parcel.writeString(applyAdditionalLogicType?.name)
        parcel.writeString(websiteType?.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RegisteredUrl> {
        override fun createFromParcel(parcel: Parcel): RegisteredUrl = RegisteredUrl(parcel)
        override fun newArray(size: Int): Array<RegisteredUrl?> = arrayOfNulls(size)
    }
        }
