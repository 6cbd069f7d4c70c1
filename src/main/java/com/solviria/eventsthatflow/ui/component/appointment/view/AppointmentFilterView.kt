/*
 * Screen contract for pushing an appointment filter into the UI and toggling its progress
 * indicator.
 */
package com.solviria.eventsthatflow.ui.component.appointment.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.AppointmentFilter

interface AppointmentFilterView : BaseView {

    fun setFilter(filter: AppointmentFilter)

    fun showProgress(isShow: Boolean)
}
