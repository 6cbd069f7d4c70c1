/*
 * Declares the operations a screen must offer for choosing users and hosts for a new appointment,
 * from listing them through reporting conflicts or finishing when none are found.
 */
package com.solviria.eventsthatflow.ui.component.appoinment_create.people.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.component.appoinment_create.model.ConflictUserModel

interface NewAppointmentSelectUserView : BaseView {
    fun viewAvailability()
    fun setUsers(users: List<SeminarUser>)
    fun setHosts(hosts: List<SeminarUser>)
    fun viewCretePersonDialog()
    fun hasNoMoreUsers()
    fun goToCreateUserActivity()
    fun goToCreateCustomerActivity()
    /**
     * Available times arrive as plain Long values beside the conflicting users, with no unit fixed
     * here.
     */
    fun showConflictDialog(availableTimes: List<Long>, conflictUsers: List<ConflictUserModel>)
    fun finishActivityWithNoConflicts()
    fun showProgress(isShow: Boolean)
    fun loadingFalse()
}
