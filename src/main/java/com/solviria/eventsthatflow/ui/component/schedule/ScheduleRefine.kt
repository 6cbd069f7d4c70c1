/*
 * Holds the schedule's refine state (search text, sort order, and the chosen track and presenter
 * ids) and carries it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order: string, int, track list, then presenter list.
 * CREATOR rebuilds instances through that constructor.
 */
package com.solviria.eventsthatflow.ui.component.schedule

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import java.util.HashSet

class ScheduleRefine constructor() : Parcelable {
    var searchQuery: String = SEARCH_QUERY_EMPTY
    var mSortType: Int = SORT_BY_DATE
    var trackSelectedSet: MutableSet<Long> = mutableSetOf()
    var presenterSelectedSet: MutableSet<Long> = mutableSetOf()

    /**
     * Sort order is not checked, so a refine that only changes sorting still counts as empty.
     */
    fun isEmpty(): Boolean {
        return searchQuery == SEARCH_QUERY_EMPTY &&
            trackSelectedSet.isEmpty() && presenterSelectedSet.isEmpty()
    }

    /**
     * Resets to the same defaults a new instance starts with, including date sorting.
     */
    fun clear() {
        searchQuery = SEARCH_QUERY_EMPTY
        mSortType = SORT_BY_DATE
        trackSelectedSet.clear()
        presenterSelectedSet.clear()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(searchQuery)
            writeInt(mSortType)

            // The sets are copied into lists because Parcel writes lists. The ids come back as
            // HashSets, so their order is not kept.
            mutableListOf<Long>().also {
                trackSelectedSet.forEach { ts -> it.add(ts) }
            }.also { writeList(it) }

            mutableListOf<Long>().also {
                presenterSelectedSet.forEach { ps -> it.add(ps) }
            }.also { writeList(it) }
        }
    }

    companion object CREATOR : Parcelable.Creator<ScheduleRefine> {
        const val SEARCH_QUERY_EMPTY = ""
        const val SORT_BY_NAME = 1
        const val SORT_BY_DATE = 2

        override fun createFromParcel(parcel: Parcel): ScheduleRefine {
            return ScheduleRefine(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleRefine?> {
            return arrayOfNulls(size)
        }
    }

    @Suppress("DEPRECATION")
    constructor(parcel: Parcel) : this() {
        with(parcel) {
            searchQuery = readString()!!
            mSortType = readInt()
            ArrayList<Long>().also {
                readList(it, null)
            }.also { trackSelectedSet = HashSet(it) }
            ArrayList<Long>().also {
                readList(it, null)
            }.also { presenterSelectedSet = HashSet(it) }
        }
    }
}
