/*
 * Declares what a check-in screen must do for its presenter: set up a scanner for a seminar,
 * render and scroll the badge queue, and show error, retry, duplicate-scan and finish outcomes.
 */
package com.solviria.eventsthatflow.ui.component.appointment_checkin

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.Seminar

interface AppointmentAttendeeCheckInView: BaseView {
    fun setupScannerInstance(seminar: Seminar)
    fun updateCheckInBadges(attendeeCheckInProcessQueue: List<CheckInProcessModel>)
    fun scrollBadgesTo(badgePosition: Int)
    fun showError()
    fun finishWithScanningResult(resultData: String)
    fun tryAgainDialog()
    fun setFinishSuccess()
    fun userIsAlreadyScanned(badgePosition: Int)
}
