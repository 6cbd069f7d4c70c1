/*
 * Bundles three image settings (a general, an iPhone and an iPad promo-site background) so Android
 * can pass them through a Parcel. The Parcel constructor and writeToParcel must handle the fields
 * in the same order, because a Parcel is read back sequentially.
 */
package com.solviria.eventsthatflow.domain.model.event

import android.os.Parcel
import android.os.Parcelable

data class ImagesMetadataModel(
    val promoSiteBackgroundImage: ImageSettingsModel,
    val promoSiteIphoneBackgroundImage: ImageSettingsModel,
    val promoSiteIpadBackgroundImage: ImageSettingsModel
) : Parcelable {
    /**
     * Reads the three nested values in the order they were written, and throws if any of them
     * comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ImageSettingsModel::class.java.classLoader)!!,
        parcel.readParcelable(ImageSettingsModel::class.java.classLoader)!!,
        parcel.readParcelable(ImageSettingsModel::class.java.classLoader)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(promoSiteBackgroundImage, flags)
        parcel.writeParcelable(promoSiteIphoneBackgroundImage, flags)
        parcel.writeParcelable(promoSiteIpadBackgroundImage, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this companion to rebuild instances and typed arrays when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ImagesMetadataModel> {
        override fun createFromParcel(parcel: Parcel): ImagesMetadataModel {
            return ImagesMetadataModel(parcel)
        }

        override fun newArray(size: Int): Array<ImagesMetadataModel?> {
            return arrayOfNulls(size)
        }
    }
}
