/*
 * Builds and hands out invitations to the current seminar over email, SMS, the share sheet, the
 * clipboard or the browser. `init` subscribes to the current seminar, and each emission stores the
 * registration URL and event name in `inviteLink` and `eventName`. Every send and share method
 * formats the same message string from those two fields. Each method builds an Android `Intent`
 * and passes it to the view to launch, so this presenter never starts activities itself. Any
 * action taken before the first emission uses the fields' initial values.
 */
package com.solviria.eventsthatflow.ui.component.attendee_invite.presenter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.attendee_invite.view.AttendeesInviteView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.extention.isCurrentUserAdmin
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.inject

class AttendeeInvitePresenter(_view: AttendeesInviteView) : BasePresenter<AttendeesInviteView>(_view) {
    private val getCurrentSeminarUseCase: GetCurrentSeminarUseCase by inject()
    private val clipboardManager: ClipboardManager by inject()
    private val resProvider: ResProviderImpl by inject()

    /**
     * Null when the seminar has no public registration URL and the current user is an admin.
     */
    private var inviteLink: String? = ""
    private var eventName: String? = ""

    fun init() {
        disposables += getCurrentSeminarUseCase.react(GetCurrentSeminarUseCase.Params()).subscribeBy(
                onError = { processError(it) },
                onNext = { processData(it) }
        )
    }

    /**
     * A missing URL only blocks non-admins. An admin with a null URL still gets `inviteLink` set
     * to null, which turns `openInviteLink` into a no-op.
     */
    private fun processData(seminarModel: Seminar) {
        // On this error path the earlier link and name are kept unchanged.
        if (seminarModel.publicRegistrationUrl == null && seminarModel.isCurrentUserAdmin().not()) {
            view?.showRequiredDataError()
            return
        }
        inviteLink = seminarModel.publicRegistrationUrl
        eventName = seminarModel.name
    }

    private fun processError(throwable: Throwable) {
        L.e(throwable)
    }

    fun sendInviteViaEmail(array: Array<String>) {
        val messageText = resProvider.res.getString(R.string.attendee_invite_message_text, eventName, inviteLink)
        // `ACTION_SENDTO` with a "mailto" URI limits the resolving apps to email clients. The
        // recipients come from `array` through `EXTRA_EMAIL`.
        val sendInviteEmailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null))
        sendInviteEmailIntent.putExtra(Intent.EXTRA_EMAIL, array)
        sendInviteEmailIntent.putExtra(Intent.EXTRA_TEXT, messageText)
        view?.sendInviteEmail(sendInviteEmailIntent)
    }

    fun sendInviteViaTextMessage() {
        val messageText = resProvider.res.getString(R.string.attendee_invite_message_text, eventName, inviteLink)
        // The "sms" scheme with an empty address opens a messaging app with no recipient, and the
        // "sms_body" extra pre-fills the text.
        val sendInviteSmsIntent = Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", "", null))
        sendInviteSmsIntent.putExtra("sms_body", messageText)
        view?.sendInviteSms(sendInviteSmsIntent)
    }

    fun sendInviteToUsers() {
        view?.openSelectUsersActivity()
    }

    fun openInviteLink() {
        // Returns without doing anything while the link is null, since `Uri.parse` needs a
        // non-null string.
        val link = inviteLink ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        view?.openInviteLink(intent)
    }

    fun copyInviteLink() {
        // Copies only the raw link, without the formatted invite message.
        val clipboardClip = ClipData.newPlainText("inviteLink", inviteLink)
        clipboardManager.setPrimaryClip(clipboardClip)
    }

    fun shareInviteLink() {
        val messageText = resProvider.res.getString(R.string.attendee_invite_message_text, eventName, inviteLink)
        // Plain-text `ACTION_SEND` lets the user choose any app that accepts shared text.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, messageText)
        }
        view?.shareInviteLink(shareIntent)
    }

    fun onCancelClick() {
        view?.finishWithCancel()
    }
}
