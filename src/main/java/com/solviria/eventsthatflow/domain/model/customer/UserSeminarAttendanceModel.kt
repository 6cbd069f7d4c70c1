/*
 * Pairs an attendance status string with an optional nested SeminarShort and carries both through
 * a Parcel. The nested object is written and read by the Parcelable mechanism, so the string must
 * be read first and the nested object second.
 */
package com.solviria.eventsthatflow.domain.model.customer

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.solviria.eventsthatflow.domain.model.SeminarShort

data class UserSeminarAttendanceModel(

    var attendanceStatus: String?,

    var seminarShort: SeminarShort?

) : Parcelable {

    /**
     * The SeminarShort class loader lets readParcelable find that type's CREATOR.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(), // attendanceStatus

            parcel.readParcelable(SeminarShort::class.java.classLoader) // seminarShort
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attendanceStatus)

        // If seminarShort is null, writeParcelable writes a null marker, and readParcelable then
        // returns null.
        parcel.writeParcelable(seminarShort, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Creator<UserSeminarAttendanceModel> {
        override fun createFromParcel(parcel: Parcel): UserSeminarAttendanceModel {
            return UserSeminarAttendanceModel(parcel)
        }

        override fun newArray(size: Int): Array<UserSeminarAttendanceModel?> {
            return arrayOfNulls(size)
        }
    }

}
