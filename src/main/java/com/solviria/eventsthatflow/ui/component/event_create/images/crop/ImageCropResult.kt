/*
 * Bundles an output image path with the ImageSettingsModel it should be cropped to, so the pair
 * can pass through a Parcel, such as in the list sent to the image selection screen.
 */
package com.solviria.eventsthatflow.ui.component.event_create.images.crop

import android.os.Parcel
import android.os.Parcelable

import com.solviria.eventsthatflow.domain.model.event.ImageSettingsModel

data class ImageCropResult(
    val fileImageOutPath: String,
    val fileImageCropParams: ImageSettingsModel
) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them, and either null throws through the
     * non-null assertions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable<ImageSettingsModel>(ImageSettingsModel::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileImageOutPath)
        parcel.writeParcelable(fileImageCropParams, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImageCropResult> {
        override fun createFromParcel(parcel: Parcel): ImageCropResult = ImageCropResult(parcel)

        override fun newArray(size: Int): Array<ImageCropResult?> = arrayOfNulls(size)
    }
}
