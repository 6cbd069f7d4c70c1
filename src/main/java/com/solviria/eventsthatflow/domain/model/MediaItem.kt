/*
 * Describes one image or video with its path, thumbnail, duration and date, and lets it pass
 * between Android components as a Parcelable. The parcel constructor reads the fields in the same
 * order that writeToParcel writes them. equals and hashCode use the same five fields, so equal
 * items hash alike.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

class MediaItem() : Parcelable {
    enum class Type {
        IMAGE, VIDEO, UNKNOWN
    }

    /**
     * Android finds this companion by the name CREATOR and uses it to rebuild items from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            return MediaItem(parcel)
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }

    var path: String = ""
    var type: Type = Type.UNKNOWN
    var thumbnailPath: String = ""
    var duration = 0
    var date: DateTime? = null

    constructor(parcel: Parcel) : this() {
        path = parcel.readString() ?: ""
        // The type is stored as its ordinal, so reordering the Type constants would change how
        // existing parcels decode.
        type = Type.values()[parcel.readInt()]
        thumbnailPath = parcel.readString() ?: ""
        duration = parcel.readInt()
        // If the stored value is null or is not a DateTime, date stays null.
        date = parcel.readSerializable() as? DateTime
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeInt(type.ordinal)
        parcel.writeString(thumbnailPath)
        parcel.writeInt(duration)
        parcel.writeSerializable(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MediaItem

        if (path != other.path) return false
        if (type != other.type) return false
        if (thumbnailPath != other.thumbnailPath) return false
        if (duration != other.duration) return false
        return date == other.date

    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + thumbnailPath.hashCode()
        result = 31 * result + duration
        result = 31 * result + (date?.hashCode() ?: 0)
        return result
    }
}
