/*
 * Holds a single dictionary item ID and parcels it as one long, the innermost level of the
 * metadata nesting.
 */
package com.solviria.eventsthatflow.domain.model.customer

import android.os.Parcel
import android.os.Parcelable

data class MetadataValuesModel(var metadataDictionaryItemID: Long): Parcelable {
        /**
         * Reads exactly the one long that writeToParcel writes, so any new field has to be added
         * at the same position on both sides.
         */
        constructor(parcel: Parcel) : this(parcel.readLong())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(metadataDictionaryItemID)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR: Parcelable.Creator<MetadataValuesModel> {
                override fun createFromParcel(parcel: Parcel): MetadataValuesModel {
                        return MetadataValuesModel(parcel)
                }

                override fun newArray(size: Int): Array<MetadataValuesModel?> {
                        return arrayOfNulls(size)
                }
        }
}
