/*
 * Declares a date-paged location screen with separate progress indicators for the date list and
 * the content, plus an empty state and a completed Location.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.location.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location

interface NewAppointmentLocationView : BaseView {
    fun showDateProgress()
    fun hideDateProgress()
    fun showContentProgress()
    fun hideContentProgress()
    /**
     * Labels and timestamps arrive as two separate lists; this signature does not tie their
     * lengths together.
     */
    fun updatePageList(displayingDateList: List<String>, dateTimestampList: List<Long>)
    fun scrollPageListTo(pageIndex: Int)
    fun showEmptyState()

    fun reservationLocationComplete(location: Location)
}
