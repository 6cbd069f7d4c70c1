/*
 * Declares the operations a single-day availability screen must offer: listing people's
 * availability between a start and an end Calendar, a loading state and a duration-change dialog.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.people.view

import com.edmodo.rangebar.RangeBar
import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.PersonWithAvailabilityData
import java.util.Calendar

interface ViewPeopleAvailabilityByDateView : BaseView {
    /**
     * All three listeners default to null, so callers may omit them; a thumb listener returns a
     * Boolean for each RangeBar touch.
     */
    fun showAvailabilityList(
        items: List<PersonWithAvailabilityData>, details: Detail?, availabilityDay: Calendar,
        availabilityDayEnd: Calendar,
        durationChangeListener: ((limit: Int, Detail) -> Unit)? = null,
        conflictAppearListener: (() -> Unit)? = null,
        thumbTouchListener: ((RangeBar, Int) -> Boolean)? = null
    )

    fun showLoading(isLoading: Boolean)

    fun showDurationChangeDialog()
}
