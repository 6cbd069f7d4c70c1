/*
 * Drives the scheduling-conflict dialog by turning the conflict data and the user's clicks into
 * commands on its view. The view is held only weakly, so any call made after the view is gone is
 * skipped. init must run first: it picks the conflict mode and fills the time and user lists.
 * After that, dateSelected and dateUnselected flip shared state that decides how the ignore action
 * closes the dialog.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.conflict.presenter

import com.solviria.eventsthatflow.domain.model.UserCalendarAvailabilityItem
import com.solviria.eventsthatflow.ui.component.appoinment_create.conflict.view.ConflictDialogView
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.ConflictUserModel
import java.lang.ref.WeakReference

class ConflictDialogPresenter(view: ConflictDialogView) {

    private val viewRef = WeakReference(view)
    private val viewState: ConflictDialogView?
        get() = viewRef.get()

    /**
     * True while a suggested time is picked, which makes the ignore action close the dialog with a
     * date update.
     */
    private var isDateSelected = false

    fun init(availableDatesInTimestamp: List<Long>, conflictUsersList: List<ConflictUserModel>) {
        checkConflictMode(conflictUsersList)

        if (availableDatesInTimestamp.isNotEmpty())
            viewState?.setTimeList(availableDatesInTimestamp)
        else
            viewState?.setTimeListEmptyState()

        viewState?.setUserList(conflictUsersList)
    }

    fun updateAppointmentDateClicked() {
        viewState?.closeDialogWithUpdateDate()
    }

    fun ignoreAppointmentConflictClicked() {
        if (isDateSelected)
            viewState?.closeDialogWithUpdateDate()
        else
            viewState?.closeDialogWithIgnoreConflict()
    }

    fun dateSelected() {
        this.isDateSelected = true
        viewState?.showUpdateButton()
    }

    fun dateUnselected() {
        this.isDateSelected = false
        viewState?.showIgnoreButton()
    }

    /**
     * Only users with conflictsAvailable count. Any hard-stop user, customer or not, gives hard
     * mode. Otherwise any conflict gives soft mode, and with no conflicts no mode call is made.
     * For example, one soft user plus one hard-stop user ends in showInHardConflictMode.
     */
    private fun checkConflictMode(userCalendarAvailabilityItems: List<ConflictUserModel>) {
        val isHardStopConflict = mutableListOf<Boolean>()
        var containsConflicts = false
        userCalendarAvailabilityItems.map { it.userCalendar to it.isCustomer }
            .filter { it.first.conflictsAvailable }
            .forEach {
                if (it.first.conflictIsHardStop)
                    isHardStopConflict.add(it.second == ConflictUserModel.IS_CUSTOMER)

                containsConflicts = true
            }

        if (isHardStopConflict.contains(true))
            viewState?.showInHardConflictMode()
        else if (isHardStopConflict.isNotEmpty())
            viewState?.showInHardConflictMode()
        else if (containsConflicts)
            viewState?.showInSoftConflictMode()
    }

}
