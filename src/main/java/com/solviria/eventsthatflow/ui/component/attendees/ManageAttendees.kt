/*
 * Declares a single callback for adding attendees.
 */
package com.solviria.eventsthatflow.ui.component.attendees

interface ManageAttendees {

    fun addAttendees()
}
