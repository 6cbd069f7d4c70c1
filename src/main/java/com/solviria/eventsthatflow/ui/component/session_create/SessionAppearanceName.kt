/*
 * Returns the constant key that NewSessionSelectAttendeeActivity passes to both appearance
 * lookups.
 */
package com.solviria.eventsthatflow.ui.component.session_create

object SessionAppearanceName : () -> String {
    override fun invoke(): String {
        return "SCHEDULE_MY_SCHEDULE"
    }
}
