/*
 * Names a survey item category with its position. Every field is nullable, so the id also goes
 * through writeValue and readValue rather than writeLong.
 */
package com.solviria.eventsthatflow.domain.model.lead

import android.os.Parcel
import android.os.Parcelable

class LeadSurveyItemCategory(
    val leadSurveyItemCategoryID: Long?,
    val name: String?,
    val ordinal: Int?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString() ?: null,
        parcel.readValue(Int::class.java.classLoader) as? Int) {
    }

    /**
     * Writes id, name, then ordinal, the order the parcel constructor reads them in. writeValue
     * tags each number so a null survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(leadSurveyItemCategoryID)
        parcel.writeString(name)
        parcel.writeValue(ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeadSurveyItemCategory> {
        override fun createFromParcel(parcel: Parcel): LeadSurveyItemCategory {
            return LeadSurveyItemCategory(parcel)
        }

        override fun newArray(size: Int): Array<LeadSurveyItemCategory?> {
            return arrayOfNulls(size)
        }
    }
}
