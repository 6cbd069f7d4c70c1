/*
 * Declares the callbacks a view implements to show seminar data, the result of sending an invite
 * and an error when the invite text is missing.
 */
package com.solviria.eventsthatflow.ui.component.attendee_invite.view

import com.solviria.eventsthatflow.base.BaseView

interface AttendeeInviteEmailDetailsView : BaseView {

    fun setupSeminarData(data: String)

    fun showSendInviteSuccess()

    fun showSendInviteError()

    fun showInviteTextRequiredError()
}
