/*
 * Each search config holds one; Java serialization writes it by name, so renaming breaks
 * restoring.
 */
package com.solviria.eventsthatflow.ui.common.search.models

enum class Source {
    CUSTOMERS,
    SCHEDULE,
    ATTENDEES,
    APPOINTMENT,
    COLLECTIONS,
    MATERIALS,
    EVENTS,
    CUSTOMERS_ATTENDANCE,
    EXPLORE,
    LEADS,
    SPEAKERS,
    PROFILE_NOTES,
    FEED_ITEMS,
    PROFILE_CONNECTIONS
}
