/*
 * Carries the answers to one lead survey between Android components as a Parcelable, writing both
 * answer lists through their element types' CREATOR objects.
 */
package com.solviria.eventsthatflow.domain.model.lead

import android.os.Parcel
import android.os.Parcelable

class LeadSurveyAnswer(
    val leadSurveyId: Long,
    var items: List<LeadSurveyItemAnswer>,
    var notes: List<LeadSurveyNoteAnswer>) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. A list that comes back null
     * becomes an empty list, so the properties stay non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.createTypedArrayList(LeadSurveyItemAnswer.CREATOR) ?: listOf(),
        parcel.createTypedArrayList(LeadSurveyNoteAnswer.CREATOR) ?: listOf()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(leadSurveyId)
        parcel.writeTypedList(items)
        parcel.writeTypedList(notes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeadSurveyAnswer> {
        override fun createFromParcel(parcel: Parcel): LeadSurveyAnswer {
            return LeadSurveyAnswer(parcel)
        }

        override fun newArray(size: Int): Array<LeadSurveyAnswer?> {
            return arrayOfNulls(size)
        }
    }
}
