/*
 * Holds a full company customer record and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so both must change together.
 */
package com.solviria.eventsthatflow.domain.model.customer

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.domain.model.CustomField

data class CompanyCustomerFullItemModel(
    var companyCustomer: Customer?,
    var assistantName: String?,
    var assistantPhone: String?,
    var assistantEmail: String?,
    var engagements: List<UserEngagementModel>,
    var metadata: MetadataModel?,

    var genericUrlType: GenericUrlTypes?,
    var genericUrl: String?,
    var customFields: List<CustomField>,
    var foreignEngagement: String?

) : Parcelable {
    /**
     * Reads each field in the order writeToParcel writes it, and a missing list becomes an empty
     * list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Customer::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(UserEngagementModel.CREATOR) ?: emptyList(),
        parcel.readParcelable(MetadataModel::class.java.classLoader),
        GenericUrlTypes.values()[parcel.readInt()],
        parcel.readString(),
        parcel.createTypedArrayList(CustomField.CREATOR) ?: emptyList(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(companyCustomer, flags)
        parcel.writeString(assistantName)
        parcel.writeString(assistantPhone)
        parcel.writeString(assistantEmail)
        parcel.writeTypedList(engagements)
        parcel.writeParcelable(metadata, flags)

        // A null type is written as the Unknown ordinal, so it reads back as Unknown rather than
        // null. The reader indexes values() with this number, so changing the enum's declaration
        // order changes what gets decoded.
        parcel.writeInt((genericUrlType ?: GenericUrlTypes.Unknown).ordinal)
        parcel.writeString(genericUrl)
        parcel.writeTypedList(customFields)
        parcel.writeString(foreignEngagement)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls this creator to rebuild single instances and to allocate arrays from parcels.
     */
    companion object CREATOR : Parcelable.Creator<CompanyCustomerFullItemModel> {
        override fun createFromParcel(parcel: Parcel): CompanyCustomerFullItemModel {
            return CompanyCustomerFullItemModel(parcel)
        }

        override fun newArray(size: Int): Array<CompanyCustomerFullItemModel?> {
            return arrayOfNulls(size)
        }
    }

}
