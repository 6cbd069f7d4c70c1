/*
 * Describes one scoreboard and makes it Parcelable so it can pass between Android components. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them. The type goes
 * across as its enum ordinal, and the call to action goes across as a nested Parcelable.
 */
package com.solviria.eventsthatflow.domain.model.compete.scoreboard

import android.os.Parcel
import android.os.Parcelable

data class ScoreboardInfo(
        val id: Long,
        val name: String,
        val description: String?,
        val info: String?,
        val displayOrder: String?,
        val imageUrl: String?,
        val scoreboardType: ScoreboardType,
        val callToAction: CallToActionModel?
) : Parcelable {

    /**
     * A null name read from the parcel becomes an empty string.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString().orEmpty(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            ScoreboardType.values()[source.readInt()],
            source.readParcelable<CallToActionModel>(CallToActionModel::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(name)
        writeString(description)
        writeString(info)
        writeString(displayOrder)
        writeString(imageUrl)
        // Since only the ordinal is stored, reordering ScoreboardType entries changes what a
        // written parcel decodes to, and an out-of-range ordinal throws on read.
        writeInt(scoreboardType.ordinal)
        // A null call to action is written as null and read back as null.
        writeParcelable(callToAction, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreboardInfo> = object : Parcelable.Creator<ScoreboardInfo> {
            override fun createFromParcel(source: Parcel): ScoreboardInfo = ScoreboardInfo(source)
            override fun newArray(size: Int): Array<ScoreboardInfo?> = arrayOfNulls(size)
        }
    }
}
