/*
 * Declares Unit-returning screen operations over BaseView: receiving SeminarUser lists through
 * setUsers, toggling progress with a Boolean, and opening availability, creation screens or a
 * person dialog.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.SeminarUser

interface AppointmentRequestInviteView : BaseView {

    fun viewAvailability()
    fun setUsers(users: List<SeminarUser>)
    fun goToCreateCustomerActivity()
    fun goToCreateUserActivity()
    fun showProgress(isShow: Boolean)
    fun loadingFalse()
    fun hasNoMoreUsers()
    fun viewCretePersonDialog()
}
