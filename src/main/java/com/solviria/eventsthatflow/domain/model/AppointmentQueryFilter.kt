/*
 * Mutable query criteria as ids and strings, starting empty, blank or false.
 */
package com.solviria.eventsthatflow.domain.model

class AppointmentQueryFilter {

    var statuses: List<String?> = emptyList()
    var metadata: List<Long?> = emptyList()
    var hosts: List<Long?> = emptyList()
    var dates: List<Long> = emptyList()
    var locations: List<String?> = emptyList()
    var name: String = ""
    var groups: List<Long?> = emptyList()
    var isCurrentUser: Boolean = false

    /**
     * True only when statuses, metadata, hosts, dates and locations are empty and the trimmed name
     * is blank; groups and isCurrentUser are not checked, so a filter with only groups set still
     * returns true.
     */
    fun isEmpty(): Boolean {
        return statuses.isEmpty() && metadata.isEmpty() && hosts.isEmpty() && dates.isEmpty() && locations.isEmpty() && name.trim().isEmpty()
    }
}
