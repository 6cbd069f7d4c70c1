/*
 * Declares two payload-free outcome callbacks, success and failure, over BaseView.
 */
package com.solviria.eventsthatflow.ui.component.appointmentdetail.view

import com.solviria.eventsthatflow.base.BaseView

interface AppointmentRequestInviteReasonView : BaseView {

    fun success()
    fun failure()
}
