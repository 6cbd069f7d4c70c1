/*
 * Describes one question of a lead survey, with an optional title, position, survey id and
 * category id, and writes it to and reads it from a Parcel.
 */
package com.solviria.eventsthatflow.domain.model.lead

import android.os.Parcel
import android.os.Parcelable

data class LeadSurveyItem(
    val leadSurveyItemID: Long,
    val title: String?,
    val ordinal: Int?,
    val leadSurveyID: Long?,
    val leadSurveyItemCategoryID: Long?
    ) : Parcelable {
    /**
     * Mirrors writeToParcel field by field. The nullable numbers use readValue, whose type tag
     * lets a written null come back as null, and as? turns the result into the Kotlin nullable
     * type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: null,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long) {
    }

    /**
     * The id is written with writeLong because it is non-null; the other fields follow in the
     * order the parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(leadSurveyItemID)
        parcel.writeString(title)
        parcel.writeValue(ordinal)
        parcel.writeValue(leadSurveyID)
        parcel.writeValue(leadSurveyItemCategoryID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeadSurveyItem> {
        override fun createFromParcel(parcel: Parcel): LeadSurveyItem {
            return LeadSurveyItem(parcel)
        }

        override fun newArray(size: Int): Array<LeadSurveyItem?> {
            return arrayOfNulls(size)
        }
    }
}
