/*
 * Orders seminar opportunities by ascending ordinal via compareValues; a null ordinal, where
 * allowed, sorts first.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail

import com.solviria.eventsthatflow.domain.model.SeminarOpportunity

class SeminarOpportunityOrdinalComparator : Comparator<SeminarOpportunity> {
    override fun compare(a: SeminarOpportunity, b: SeminarOpportunity): Int {
        return compareValues(a.ordinal, b.ordinal)
    }
}
