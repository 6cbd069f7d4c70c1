/*
 * Commands the conflict presenter sends to its screen: fill the time and user lists, pick the hard
 * or soft conflict look, swap the action button, and close with a result.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.conflict.view

import com.solviria.eventsthatflow.ui.component.appoinment_create.model.ConflictUserModel

interface ConflictDialogView {
    fun setTimeList(availableDatesInTimestamp: List<Long>)
    fun setTimeListEmptyState()
    fun setUserList(userList: List<ConflictUserModel>)
    fun showInHardConflictMode()
    fun showInSoftConflictMode()
    fun showIgnoreButton()
    fun showUpdateButton()
    fun closeDialogWithUpdateDate()
    fun closeDialogWithIgnoreConflict()
}
