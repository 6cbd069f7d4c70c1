/*
 * Holds one lead survey, with its categories and items, and lets Android pass it between
 * components as a Parcelable. The Parcel constructor and writeToParcel must match field by field.
 * The CREATOR companion sends createFromParcel to that constructor. Nested categories and items
 * are written and rebuilt through their own CREATORs.
 */
package com.solviria.eventsthatflow.domain.model.lead

import android.os.Parcel
import android.os.Parcelable

import com.solviria.eventsthatflow.domain.model.type.LeadSurveyType

data class LeadSurveyListItem (
    val leadSurveyID: Long,
    val leadSurveyType: LeadSurveyType?,
    val questionSetID: Long?,
    val title: String?,
    val text: String?,
    val description: String?,
    val ordinal: Int?,
    val seminarID: Long?,
    val iconUrl: String?,
    val enableLeadSurveyCategory: Boolean?,
    val leadSurveyItemCategories: List<LeadSurveyItemCategory> ,
    val leadSurveyItems: List<LeadSurveyItem>
        ):Parcelable {
    /**
     * Fields are read in the exact order writeToParcel writes them; reordering either side shifts
     * every later value. A null survey type is written as a null string and is read back as
     * null, so a null type survives a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()?.let { LeadSurveyType.valueOf(it) },
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.createTypedArrayList(LeadSurveyItemCategory.CREATOR) ?: emptyList(),
        parcel.createTypedArrayList(LeadSurveyItem.CREATOR) ?: emptyList()
    ) {
    }

    /**
     * Nullable Long, Int and Boolean fields go through writeValue, which tags each value with its
     * type so that a null can be written and read back as null. The non-null ID uses writeLong.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(leadSurveyID)
        parcel.writeString(leadSurveyType?.name)
        parcel.writeValue(questionSetID)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(description)
        parcel.writeValue(ordinal)
        parcel.writeValue(seminarID)
        parcel.writeString(iconUrl)
        parcel.writeValue(enableLeadSurveyCategory)
        // Each list is written as a typed list whose elements flatten themselves. On reading, the
        // constructor substitutes an empty list if the typed list comes back null.
        parcel.writeTypedList(leadSurveyItemCategories)
        parcel.writeTypedList(leadSurveyItems)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeadSurveyListItem> {
        override fun createFromParcel(parcel: Parcel): LeadSurveyListItem {
            return LeadSurveyListItem(parcel)
        }

        override fun newArray(size: Int): Array<LeadSurveyListItem?> {
            return arrayOfNulls(size)
        }
    }


}
