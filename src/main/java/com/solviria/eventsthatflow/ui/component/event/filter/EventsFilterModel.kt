/*
 * Holds the events filter (search text, sort order, chosen company names) and makes it Parcelable
 * so it can pass between Android screens. The parcel holds the query, the arrange type's name and
 * then the company list, and the reading constructor must keep that order.
 */
package com.solviria.eventsthatflow.ui.component.event.filter

import android.os.Parcel
import android.os.Parcelable
import com.solviria.eventsthatflow.R

class EventsFilterModel(
        var searchQuery: String = "",
        var arrangeBy: ArrangeType = ArrangeType.DATE,
        var companies: Set<String> = emptySet()
) : Parcelable {

    enum class ArrangeType(val itemStringResId: Int) {
        NAME(R.string.by_az),
        DATE(R.string.date)
    }

    /**
     * Sort order is not checked, so a filter that only changes arrangeBy still counts as empty.
     */
    fun isEmpty(): Boolean {
        return searchQuery.isBlank() && companies.isEmpty()
    }

    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!.let { ArrangeType.valueOf(it) },
            emptySet()
    ) {
        // Companies are read in the constructor body because readStringList fills a list it is
        // given; the empty set passed above is then replaced.
        ArrayList<String>().also {
            parcel.readStringList(it)
            companies = it.toSet()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchQuery)
        parcel.writeString(arrangeBy.name)
        parcel.writeStringList(companies.toList())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventsFilterModel> {
        override fun createFromParcel(parcel: Parcel): EventsFilterModel {
            return EventsFilterModel(parcel)
        }

        override fun newArray(size: Int): Array<EventsFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
