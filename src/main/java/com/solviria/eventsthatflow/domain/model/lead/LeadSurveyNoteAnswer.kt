/*
 * Carries one note answer on a lead survey, with its user and creation time, as a Parcelable. The
 * Parcel constructor reads fields in the order writeToParcel writes them, and CREATOR delegates to
 * that constructor.
 */
package com.solviria.eventsthatflow.domain.model.lead

import android.os.Parcel
import android.os.Parcelable

import com.solviria.eventsthatflow.domain.model.User

import java.util.Date

class LeadSurveyNoteAnswer(
    val leadSurveyNoteAnswerId: Long,
    val answerValue: String?,
    val user: User?,
    val createdDate: Date?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readParcelable<User?>(User::class.java.classLoader),
        (parcel.readValue(Long::class.java.classLoader) as? Long)?.let { Date(it) }
        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(leadSurveyNoteAnswerId)
        parcel.writeString(answerValue)
        parcel.writeParcelable(user,flags)
        // The date is written as epoch milliseconds through writeValue, so a null date stays null
        // and a set date is rebuilt with Date(millis) on read.
        parcel.writeValue(createdDate?.time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeadSurveyNoteAnswer> {
        override fun createFromParcel(parcel: Parcel): LeadSurveyNoteAnswer {
            return LeadSurveyNoteAnswer(parcel)
        }

        override fun newArray(size: Int): Array<LeadSurveyNoteAnswer?> {
            return arrayOfNulls(size)
        }
    }
}
