/*
 * Display contract for the signature step: it shows the attendee, reports success with a user id,
 * and toggles progress.
 */
package com.solviria.eventsthatflow.ui.component.attendees_signin.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.AttendeeUser

interface SignInSignatureView : BaseView {
  fun setUpUserData(attendeeUser: AttendeeUser)
  fun finishActivityWithSuccessResult(userId: Long)
  fun showProgress()
  fun hideProgress()
}
