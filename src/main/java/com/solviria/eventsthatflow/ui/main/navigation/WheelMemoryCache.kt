/*
 * Process-wide store of the event and company wheel lists, with title lookups that fall back to
 * string resources when no wheel carries the expected code. @Volatile makes a reassigned list
 * visible across threads, but the lists themselves are plain ArrayLists.
 */
package com.solviria.eventsthatflow.ui.main.navigation

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.domain.model.SeminarWheel
import com.solviria.eventsthatflow.utils.extention.getAppContext

object WheelMemoryCache {
    @Volatile
    var wheels: MutableList<SeminarWheel> = ArrayList()

    @Volatile
    var companyWheels: MutableList<SeminarWheel> = ArrayList()

    /**
     * Empties the lists in place, so any code holding these list references also sees them empty.
     */
    fun clean() {
        wheels.clear()
        companyWheels.clear()
    }

    fun getFeedTitle(): String {
        return wheels.firstOrNull { it.code == "EVENT_FEED_IPHONE" }?.name
            ?: getAppContext.getString(R.string.section_live_feed)
    }

    fun getCompanyFeedTitle(): String {
        return companyWheels.firstOrNull { it.code == "COMPANY_LIVE_FEED" }?.name
            ?: getAppContext.getString(R.string.section_live_feed)
    }

    fun getEvnetsTitle(): String {
        return wheels.firstOrNull { it.code == "EVENTS_IPHONE" }?.name
            ?: getAppContext.getString(R.string.section_events)
    }

    fun getCompanyEventsTitle(): String {
        return companyWheels.firstOrNull { it.code == "EVENTS_IPHONE" }?.name
            ?: getAppContext.getString(R.string.section_events)
    }

    /**
     * Copies event wheels before company wheels, so getTitle prefers an event wheel when both
     * share a code.
     */
    fun getAllMenu():List<SeminarWheel> = mutableListOf<SeminarWheel>().apply {
        addAll(wheels)
        addAll(companyWheels)
    }

    fun getTitle(navItem: String): String? = getAllMenu().firstOrNull {
        it.code == navItem
    }?.name
}
