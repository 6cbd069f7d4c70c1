/*
 * On each timer run, posts an appointment data reload to the UI thread if an activity is attached.
 */
package com.solviria.eventsthatflow.ui.component.appointment

import java.util.TimerTask

class UpdateTimerTask(private val fragment: AppointmentsFragment) : TimerTask() {
    override fun run() {
        fragment.activity?.runOnUiThread { fragment.presenter.loadAppointmentData(true, true) }
    }

}
