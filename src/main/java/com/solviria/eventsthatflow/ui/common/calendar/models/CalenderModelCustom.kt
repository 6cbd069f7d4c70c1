/*
 * The two derived properties only rename flags, with isCurrentMonth reading isEnabled and
 * isNextMonth reading isDimmed, so each month state rests on one stored value.
 */
package com.solviria.eventsthatflow.ui.common.calendar.models

/**
 * One day cell of the month grid: a day of the previous month, of the shown month
 * ([isEnabled]) or of the next month ([isDimmed]).
 */
data class CalenderModelCustom(
    val day: Int,
    val month: Int,
    val monthFriendly: String,
    val year: Int,
    val dayOfTheWeek: String,
    val isPreviousMonth: Boolean = false,
    val isEnabled: Boolean = false,
    val isDimmed: Boolean = false
) {
    val isCurrentMonth: Boolean
        get() = isEnabled

    val isNextMonth: Boolean
        get() = isDimmed
}
