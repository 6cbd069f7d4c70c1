/*
 * Declares the view callbacks for the invite screen. The view receives ready-built intents for
 * sharing, SMS, email and opening a link, and it also handles navigation, a required-data error
 * and cancelling.
 */
package com.solviria.eventsthatflow.ui.component.attendee_invite.view

import android.content.Intent

import com.solviria.eventsthatflow.base.BaseView

interface AttendeesInviteView : BaseView {

    fun shareInviteLink(shareIntent: Intent)

    fun sendInviteSms(smsIntent: Intent)

    fun sendInviteEmail(emailIntent: Intent)

    fun openInviteLink(browserIntent: Intent)

    fun openSelectUsersActivity()

    fun showRequiredDataError()

    fun sendEmailClicked()

    fun finishWithCancel()
}
