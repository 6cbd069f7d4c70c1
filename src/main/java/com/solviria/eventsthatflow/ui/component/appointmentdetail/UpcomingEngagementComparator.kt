/*
 * Orders engagements by start time in milliseconds, earliest first; one with no startDate yields
 * null and sorts before all dated ones.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

import com.solviria.eventsthatflow.domain.model.customer.UserEngagementModel

class UpcomingEngagementComparator : Comparator<UserEngagementModel> {
    override fun compare(a: UserEngagementModel, b: UserEngagementModel): Int {
        return compareValues(a.startDate?.millis, b.startDate?.millis)
    }
}
