/*
 * Loads the current seminar and shows its details on the email-invite screen, then sends an
 * invitation with the user's text to a list of users. `init` does two things: it starts the
 * seminar load and it stores the invitees, and `sentInvite` later reads those invitees. If
 * `onSentButtonClicked` runs before `init`, the invitation goes out with an empty user list. Both
 * use-case subscriptions go into the inherited `disposables`, so `BasePresenter` controls how long
 * they live.
 */
package com.solviria.eventsthatflow.ui.component.attendee_invite.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.SendSeminarInvitationUseCase
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.attendee.SendSeminarInvitationModel
import com.solviria.eventsthatflow.domain.model.attendee.SendSeminarInvitationUserModel
import com.solviria.eventsthatflow.ui.component.attendee_invite.view.AttendeeInviteEmailDetailsView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import io.reactivex.rxkotlin.plusAssign
import org.koin.core.inject

class AttendeeInviteEmailDetailsPresenter(_view: AttendeeInviteEmailDetailsView) :
    BasePresenter<AttendeeInviteEmailDetailsView>(_view) {

    private val sendSeminarInvitationUseCase: SendSeminarInvitationUseCase by inject()
    private val getCurrentSeminarUseCase: GetCurrentSeminarUseCase by inject()
    /**
     * Set by `init` and passed unchanged into each `SendSeminarInvitationModel`.
     */
    private var usersToInvite: List<SendSeminarInvitationUserModel> = emptyList()

    fun init(usersToInvite: List<SendSeminarInvitationUserModel>) {
        loadCurrentSeminarData()
        this.usersToInvite = usersToInvite
    }

    /**
     * Null and empty text both stop here with a validation error, so `sentInvite` only ever gets
     * non-empty text.
     */
    fun onSentButtonClicked(inviteText: String?) {
        if (inviteText.isNullOrEmpty()) {
            view?.showInviteTextRequiredError()
            return
        }
        sentInvite(inviteText)
    }

    private fun loadCurrentSeminarData() {
        // Errors from loading the seminar are only logged, so the view keeps whatever seminar text
        // it already had.
        disposables += (getCurrentSeminarUseCase.react(GetCurrentSeminarUseCase.Params())).subscribe(
                { processSeminarData(it) },
                { L.e(it) })
    }

    /**
     * Builds one line for each field that is present, separated by "\n". For example, date "D",
     * name "N", city "Oslo" and country "Norway" give "D\nN\nOslo, Norway".
     */
    private fun processSeminarData(seminar: Seminar) {
        val seminarInfoStringBuilder = StringBuilder()
        if (seminar.seminarDateString.isNullOrEmpty().not()) seminarInfoStringBuilder.append(seminar.seminarDateString)
        if (seminar.name.isNullOrEmpty().not()) {
            if (seminarInfoStringBuilder.isNotEmpty()) seminarInfoStringBuilder.append("\n")
            seminarInfoStringBuilder.append(seminar.name)
        }

        // The "city, country" format is used only when both are non-empty.
        if (seminar.seminarCity.isNullOrEmpty().not() && seminar.seminarCountry.isNullOrEmpty().not()) {
            if (seminarInfoStringBuilder.isNotEmpty()) seminarInfoStringBuilder.append("\n")
            seminarInfoStringBuilder.append(seminar.seminarCity)
            seminarInfoStringBuilder.append(", ")
            seminarInfoStringBuilder.append(seminar.seminarCountry)
        } else {
            if (seminarInfoStringBuilder.isNotEmpty()) seminarInfoStringBuilder.append("\n")
            seminar.seminarCity?.let { seminarInfoStringBuilder.append(it) }
            seminar.seminarCountry?.let { seminarInfoStringBuilder.append(it) }
        }
        view?.setupSeminarData(seminarInfoStringBuilder.toString())
    }

    /**
     * The seminar id comes from `SeminarUtils` at send time, not from the seminar loaded in
     * `init`.
     */
    private fun sentInvite(inviteText: String) {
        val sendSeminarInvitationModel = SendSeminarInvitationModel(SeminarUtils.getSeminarId(), inviteText, usersToInvite)
        disposables += (sendSeminarInvitationUseCase.react(sendSeminarInvitationModel)).subscribe({
            // The use case emits a Boolean, and false is shown to the user the same way as a
            // thrown error.
            if (it) view?.showSendInviteSuccess() else view?.showSendInviteError()
        }, {
            view?.showSendInviteError()
            L.e(it)
        })
    }
}
