/*
 * Records that one survey item was answered, identified only by its item id, and sends that single
 * long through a Parcel.
 */
package com.solviria.eventsthatflow.domain.model.lead

import android.os.Parcel
import android.os.Parcelable

class LeadSurveyItemAnswer(val leadSurveyItemId: Long) : Parcelable {
    /**
     * Reads the one long that writeToParcel writes, so the two must change together if fields are
     * added.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(leadSurveyItemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeadSurveyItemAnswer> {
        override fun createFromParcel(parcel: Parcel): LeadSurveyItemAnswer {
            return LeadSurveyItemAnswer(parcel)
        }

        override fun newArray(size: Int): Array<LeadSurveyItemAnswer?> {
            return arrayOfNulls(size)
        }
    }
}
