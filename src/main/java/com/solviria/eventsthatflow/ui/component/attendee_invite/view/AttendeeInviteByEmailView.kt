/*
 * Declares the callbacks a view implements to report how sending invites by email turned out.
 */
package com.solviria.eventsthatflow.ui.component.attendee_invite.view

import com.solviria.eventsthatflow.base.BaseView

interface AttendeeInviteByEmailView : BaseView {

    fun showSendInviteSuccess()

    fun showNoEmailsToSendToast()

    fun showSendInviteError()
}
