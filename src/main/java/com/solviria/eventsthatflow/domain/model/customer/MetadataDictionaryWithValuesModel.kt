/*
 * Moves one metadata dictionary ID and its list of value models through an Android Parcel. The ID
 * is written first as a long and the values second as a typed list. The Parcel constructor reads
 * them back in that same order, so the write and read sides must stay aligned.
 */
package com.solviria.eventsthatflow.domain.model.customer

import android.os.Parcel
import android.os.Parcelable

data class MetadataDictionaryWithValuesModel(
        var metadataDictionaryID: Long,
        var dictionaryValues: List<MetadataValuesModel>
): Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readLong(),
                parcel.createTypedArrayList(MetadataValuesModel.CREATOR) ?: emptyList())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(metadataDictionaryID)
                parcel.writeTypedList(dictionaryValues)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * MetadataModel uses this CREATOR to rebuild each element of its typed list.
         */
        companion object CREATOR: Parcelable.Creator<MetadataDictionaryWithValuesModel> {
                override fun createFromParcel(parcel: Parcel): MetadataDictionaryWithValuesModel {
                        return MetadataDictionaryWithValuesModel(parcel)
                }

                override fun newArray(size: Int): Array<MetadataDictionaryWithValuesModel?> {
                        return arrayOfNulls(size)
                }
        }
}
