/*
 * Declares the operations a paged availability screen must offer: pages built from people, dates,
 * location and details, progress, empty, update and conflict states, and handing back edited
 * details.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.people.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Detail
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.Location
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.PersonWithAvailabilityData
import java.util.Calendar

interface ViewPeopleAvailabilityView : BaseView {
    fun createPages(
        people: List<PersonWithAvailabilityData>,
        dates: List<Calendar>,
        location: Location?,
        details: Detail?,
        slectedPosition: Int?,
        roomReservationUserID: Long?
    )

    fun showProgress(flag: Boolean)

    /**
     * This is the only member with a default body, and that body does nothing, so implementers may
     * skip overriding it.
     */
    fun setLoading(isLoading: Boolean) {}

    fun showEmpty(isEmpty: Boolean)


    fun showUpdateOption()

    /**
     * Conflicting users arrive here as strings in an ArrayList, alongside a flag for hard-stop
     * mode.
     */
    fun showConflictDialog(
        availableTimes: List<Long>,
        conflictUsers: ArrayList<String>,
        conflictHardStopMode: Boolean
    )

    fun passUpdatedDetails(updatedDetails: Detail?)
}
