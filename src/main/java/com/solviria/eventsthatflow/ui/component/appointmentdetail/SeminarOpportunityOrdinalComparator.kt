package com.solviria.eventsthatflow.ui.component.appointmentdetail

import com.solviria.eventsthatflow.domain.model.SeminarOpportunity

/**
 * Orders by ordinal ascending; ties keep their relative order under a stable sort.
 */
class SeminarOpportunityOrdinalComparator : Comparator<SeminarOpportunity> {
    override fun compare(p0: SeminarOpportunity, p1: SeminarOpportunity): Int {
        return compareValues(p0.ordinal, p1.ordinal)
    }
}
