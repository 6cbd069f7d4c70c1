/*
 * Holds one person's id, display name, position, company, customer flag and optional calendar
 * list, and lets them travel between Android components as a Parcelable. The Parcel constructor
 * must read the fields in exactly the order writeToParcel writes them. The companion's convert
 * overloads build an instance from a SeminarUser or UserProfile by joining first and last name,
 * leaving the customer flag false and the calendar null.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.model.UserCalendar
import com.solviria.eventsthatflow.domain.model.UserProfile

data class PersonWithAvailabilityData(
    val id: Long,
    val fullname: String,
    val position: String?,
    val company: String?,
    val isCustomer: Boolean = false,
    var calendar: List<UserCalendar>? = null
) : Parcelable{
    /**
     * Reads the fields in write order. A null name becomes "", and calendar always comes back as a
     * non-null list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() == 1,
        ArrayList<UserCalendar>().apply { parcel.readList(this, UserCalendar::class.java.classLoader) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(fullname)
        parcel.writeString(position)
        parcel.writeString(company)
        // Parcel has no Boolean writer used here, so the flag goes out as 1 or 0 and is read back
        // by comparing with 1.
        parcel.writeInt(if(isCustomer)1 else 0)
        parcel.writeList(calendar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonWithAvailabilityData> = object : Parcelable.Creator<PersonWithAvailabilityData> {
            override fun createFromParcel(source: Parcel): PersonWithAvailabilityData {
                return PersonWithAvailabilityData(source)
            }

            override fun newArray(size: Int): Array<PersonWithAvailabilityData?> {
                return arrayOfNulls(size)
            }
        }

        fun convert(seminarUser: SeminarUser?) : PersonWithAvailabilityData? {
            return if (seminarUser != null) {
                var fullname: String = ""
                // Each name part is added only when non-empty: "Ana" and "Lee" give "Ana Lee",
                // only "Ana" gives "Ana " with a trailing space, and neither gives "".
                fullname = if (!TextUtils.isEmpty(seminarUser.firstName)) "${seminarUser.firstName} " else ""
                fullname = if (!TextUtils.isEmpty(seminarUser.lastName)) "$fullname${seminarUser.lastName}" else fullname

                // Throws if userId is null.
                PersonWithAvailabilityData(seminarUser.userId!!, fullname, seminarUser.position, seminarUser.company)
            }else{
                null
            }
        }

        /**
         * Builds the same name as the SeminarUser overload, from a UserProfile.
         */
        fun convert(userProfile: UserProfile?) : PersonWithAvailabilityData? {
            return if (userProfile != null) {
                var fullname: String = ""
                fullname = if (!TextUtils.isEmpty(userProfile.firstName)) "${userProfile.firstName} " else ""
                fullname = if (!TextUtils.isEmpty(userProfile.lastName)) "$fullname${userProfile.lastName}" else fullname

                PersonWithAvailabilityData(userProfile.userId!!, fullname, userProfile.position, userProfile.company)
            }else{
                null
            }
        }
    }
}
