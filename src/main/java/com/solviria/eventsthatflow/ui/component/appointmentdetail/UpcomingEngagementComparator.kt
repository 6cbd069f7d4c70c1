package com.solviria.eventsthatflow.ui.component.appointmentdetail

import com.solviria.eventsthatflow.domain.model.customer.UserEngagementModel

/**
 * Orders by start time ascending; per compareValues, a null startDate sorts before any dated
 * engagement.
 */
class UpcomingEngagementComparator : Comparator<UserEngagementModel> {
    override fun compare(p0: UserEngagementModel, p1: UserEngagementModel): Int {
        return compareValues(p0.startDate?.millis, p1.startDate?.millis)
    }
}
