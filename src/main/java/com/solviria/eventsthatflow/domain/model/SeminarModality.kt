/*
 * Holds a seminar modality, with a required id and nullable details, and makes it Parcelable.
 * writeToParcel and the secondary constructor must agree field by field on order. Nullable Int,
 * Long and Boolean fields go through writeValue, which records a type tag so a null comes back as
 * null. The nested ModalityShortInfo uses its own Parcelable code. The Joda DateTime travels as a
 * Java serialized object, and CREATOR builds instances through the parcel constructor.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class SeminarModality(
    val id: Long,
    val ordinal: Int?,
    val modalityEntityId: Long?,
    val name: String?,
    val modality: ModalityShortInfo?,
    val pin: String?,
    val qrCode: String?,
    val releaseDateUTC: DateTime?,
    val isMaterialDownloaded: Boolean?
): Parcelable {
    /**
     * The as? casts turn the nulls written by writeValue and writeSerializable back into null
     * instead of failing on a cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readParcelable(ModalityShortInfo::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as? DateTime,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeValue(ordinal)
        parcel.writeValue(modalityEntityId)
        parcel.writeString(name)
        // The flags are passed on so the nested modality writes itself under the same parcel
        // context.
        parcel.writeParcelable(modality, flags)
        parcel.writeString(pin)
        parcel.writeString(qrCode)
        // A null date is written as a null serializable, so readSerializable returns null and
        // releaseDateUTC stays null.
        parcel.writeSerializable(releaseDateUTC)
        parcel.writeValue(isMaterialDownloaded)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeminarModality> {
        override fun createFromParcel(parcel: Parcel): SeminarModality {
            return SeminarModality(parcel)
        }

        override fun newArray(size: Int): Array<SeminarModality?> {
            return arrayOfNulls(size)
        }
    }
}
