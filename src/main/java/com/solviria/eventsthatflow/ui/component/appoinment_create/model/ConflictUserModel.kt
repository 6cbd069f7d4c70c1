/*
 * Pairs a user with their calendar availability item to show a scheduling conflict, and is
 * Parcelable so it can pass between screens. The from factory builds it from a SeminarUser. The
 * parcel constructor and writeToParcel must keep the same field order: id, name, calendar,
 * customer flag.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.model

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.UserCalendarAvailabilityItem

class ConflictUserModel(
    val userId: Long,
    val fullName: String,
    val userCalendar: UserCalendarAvailabilityItem,
    val isCustomer: Int
) : Parcelable {
    /**
     * A null name string reads back as empty, and a missing calendar item throws on the non-null
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readParcelable(UserCalendarAvailabilityItem::class.java.classLoader)!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeString(fullName)
        parcel.writeParcelable(userCalendar, flags)
        parcel.writeInt(isCustomer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConflictUserModel> {
        override fun createFromParcel(parcel: Parcel): ConflictUserModel {
            return ConflictUserModel(parcel)
        }

        override fun newArray(size: Int): Array<ConflictUserModel?> {
            return arrayOfNulls(size)
        }

        fun from(
            userModel: SeminarUser,
            userCalendar: UserCalendarAvailabilityItem
        ): ConflictUserModel {
            // The id comes from userId and falls back to customerId. This throws if both ids are
            // null or fullName is null, and a null isCustomer maps to IS_NOT_CUSTOMER.
            return ConflictUserModel(
                userModel.userId ?: userModel.customerId!!,
                userModel.fullName!!,
                userCalendar,
                if (userModel.isCustomer == true) IS_CUSTOMER else IS_NOT_CUSTOMER
            )
        }

        const val IS_CUSTOMER = 1
        const val IS_NOT_CUSTOMER = 0
    }

}
