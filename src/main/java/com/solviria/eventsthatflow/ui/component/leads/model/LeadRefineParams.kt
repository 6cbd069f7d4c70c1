/*
 * Carries a search query, selected company names and an arrange type between screens as a
 * Parcelable. The Parcel constructor reads the values in the same order that writeToParcel writes
 * them, and turns null strings or lists into empty values.
 */
package com.solviria.eventsthatflow.ui.component.leads.model

import android.os.Parcel
import android.os.Parcelable

data class LeadRefineParams(
    var searchQuery: String = "",
    var companies: List<String> = listOf(),
    var arrangeType: ArrangeType = ArrangeType.LAST_SCANNED
) : Parcelable {

    enum class ArrangeType {
        LAST_SCANNED, BY_NAME, BY_TITLE
    }

    /**
     * Reads the query, the company list and the arrange name in the order writeToParcel writes
     * them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.createStringArrayList().orEmpty(),
        readArrangeTypeOrDefault(parcel.readString().orEmpty())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchQuery)
        parcel.writeStringList(companies)
        // Stored by name, so reordering the enum constants does not change what is read back.
        parcel.writeString(arrangeType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LeadRefineParams> {
        override fun createFromParcel(parcel: Parcel): LeadRefineParams {
            return LeadRefineParams(parcel)
        }

        override fun newArray(size: Int): Array<LeadRefineParams?> {
            return arrayOfNulls(size)
        }

        /**
         * Needs an exact name match; an empty or unknown name yields BY_NAME, not the LAST_SCANNED
         * default of the main constructor.
         */
        private fun readArrangeTypeOrDefault(value: String): ArrangeType {
            return ArrangeType.values().firstOrNull { it.name == value } ?: ArrangeType.BY_NAME
        }
    }
}
