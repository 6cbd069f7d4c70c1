/*
 * The three constructor values are fixed at creation. Address, location and date start null and
 * are assigned afterwards, so any that are never set stay null for the header.
 */
package com.solviria.eventsthatflow.ui.component.home.seminar.model

/**
 * What the home header shows of the seminar: logo, date interval and name, and either the address
 * and venue (before and after the seminar) or today's date (while it runs).
 */
class SeminarHomeViewModel(
        val logo        : String?,
        val dateTime    : String?,
        val name        : String?
) {
    var address : String? = null
    var location: String? = null
    var date    : String? = null
}
