/*
 * Wraps a list of dictionary-with-values models so a whole metadata set can pass through a Parcel
 * as one typed list. Writing hands each element to
 * MetadataDictionaryWithValuesModel.writeToParcel. Reading uses that class's CREATOR, which in
 * turn reads the nested MetadataValuesModel lists.
 */
package com.solviria.eventsthatflow.domain.model.customer

import android.os.Parcel
import android.os.Parcelable

data class MetadataModel(
        var dictionaries: List<MetadataDictionaryWithValuesModel>
): Parcelable {
        /**
         * A missing or null list comes back as an empty list rather than null.
         */
        constructor(parcel: Parcel) : this(parcel.createTypedArrayList(MetadataDictionaryWithValuesModel.CREATOR) ?: emptyList())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeTypedList(dictionaries)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR: Parcelable.Creator<MetadataModel> {
                override fun createFromParcel(parcel: Parcel): MetadataModel {
                        return MetadataModel(parcel)
                }

                override fun newArray(size: Int): Array<MetadataModel?> {
                        return arrayOfNulls(size)
                }
        }
}
