/*
 * Display contract for the sign-in agreement step: it shows the attendee and terms, offers an opt
 * switcher, passes the reservation id and optional opt state to the signature step, and reports
 * the signed user.
 */
package com.solviria.eventsthatflow.ui.component.attendees_signin.view

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.AttendeeUser

interface SignInAgreementView : BaseView {
  fun setUpUserData(attendeeUser: AttendeeUser)
  fun setUpTermAndCondition(text: String)
  fun showOptSwitcher()
  fun goToSignatureActivity(attendeeUser: AttendeeUser, roomReservationUserId: Long, optInOutState: Int?)
  fun finishActivityWithSuccessResult(signedUserId: Long)
  fun showProgress()
  fun hideProgress()
}
