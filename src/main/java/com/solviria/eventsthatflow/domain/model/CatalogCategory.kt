/*
 * Carries a catalog category's id, ordinal and name between Android components as a Parcelable,
 * writing and reading the three fields in the same order.
 */
package com.solviria.eventsthatflow.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CatalogCategory(
    var catalogCategoryId: Long,
    var ordinal: Int,
    var name: String = ""
): Parcelable{
    constructor(parcel: Parcel) : this (
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString() ?: ""){
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(catalogCategoryId)
        parcel.writeInt(ordinal)
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CatalogCategory>{
        override fun createFromParcel(parcel: Parcel) = CatalogCategory(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CatalogCategory>(size)
    }
}
