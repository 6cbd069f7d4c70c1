/*
 * Callbacks through which the accept presenter toggles progress and reports a successful accept.
 */
package com.solviria.eventsthatflow.ui.component.appointment.accept.view

import com.solviria.eventsthatflow.base.BaseView

interface AcceptAppointmentView : BaseView {

    fun showProgress(isShow: Boolean)

    fun acceptComplete()
}
