/*
 * Holds image size, crop, quality and file-size settings and lets them be passed between Android
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and the Parcel
 * constructor reads them back in that same order, so the two must be changed together. The resize
 * method is stored as its itemName string and turned back into a type by parseToResizeMethodType.
 */
package com.solviria.eventsthatflow.domain.model.event

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.data.entity.mapper.parseToResizeMethodType
import com.solviria.eventsthatflow.domain.model.type.ResizeMethodType

data class ImageSettingsModel(
    val fixedWidth: Int,
    val fixedHeight: Int,
    val aspectRatioWidth: Int,
    val aspectRatioHeight: Int,
    val maxWidth: Int,
    val maxHeight: Int,
    val preferredWidth: Int,
    val preferredHeight: Int,
    val minWidth: Int,
    val minHeight: Int,
    val resizeMethod: ResizeMethodType,
    val crop: Boolean,
    val ignoreCropSizeRestrictionsInUi: Boolean,
    val quality: Int,
    val maxFileSizeInKb: Int,
    val suggestedText: String
): Parcelable {

    /**
     * Reading a field out of order shifts every later value. A null string, or a null result from
     * parseToResizeMethodType, throws a NullPointerException through the !! operators.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!.parseToResizeMethodType()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(fixedWidth)
        parcel.writeInt(fixedHeight)
        parcel.writeInt(aspectRatioWidth)
        parcel.writeInt(aspectRatioHeight)
        parcel.writeInt(maxWidth)
        parcel.writeInt(maxHeight)
        parcel.writeInt(preferredWidth)
        parcel.writeInt(preferredHeight)
        parcel.writeInt(minWidth)
        parcel.writeInt(minHeight)
        parcel.writeString(resizeMethod.itemName)
        // Each boolean is stored as a single byte, 1 or 0. The reader treats any non-zero byte as
        // true.
        parcel.writeByte(if (crop) 1 else 0)
        parcel.writeByte(if (ignoreCropSizeRestrictionsInUi) 1 else 0)
        parcel.writeInt(quality)
        parcel.writeInt(maxFileSizeInKb)
        parcel.writeString(suggestedText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable lookup finds this object because it is named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<ImageSettingsModel> {
        override fun createFromParcel(parcel: Parcel): ImageSettingsModel {
            return ImageSettingsModel(parcel)
        }

        override fun newArray(size: Int): Array<ImageSettingsModel?> {
            return arrayOfNulls(size)
        }
    }
}
