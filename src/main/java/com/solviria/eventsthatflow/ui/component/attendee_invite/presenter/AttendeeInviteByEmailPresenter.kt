/*
 * Presenter for inviting attendees by email: it loads the current seminar and, when the user
 * submits addresses, builds an invite message with the seminar's name and public registration URL
 * and sends it through the invitation use case. init should run before sending, because the
 * message reads the loaded seminar. Both subscriptions go into the shared disposables, and results
 * reach the view only through its success or error callbacks.
 */
package com.solviria.eventsthatflow.ui.component.attendee_invite.presenter

import com.solviria.eventsthatflow.R
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import com.solviria.eventsthatflow.domain.interactor.SendSeminarInvitationUseCase
import com.solviria.eventsthatflow.domain.model.Seminar
import com.solviria.eventsthatflow.domain.model.attendee.SendSeminarInvitationModel
import com.solviria.eventsthatflow.domain.model.attendee.SendSeminarInvitationUserModel
import com.solviria.eventsthatflow.resources.ResProviderImpl
import com.solviria.eventsthatflow.ui.component.attendee_invite.view.AttendeeInviteByEmailView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import io.reactivex.rxkotlin.plusAssign
import org.koin.core.inject

class AttendeeInviteByEmailPresenter(_view: AttendeeInviteByEmailView) : BasePresenter<AttendeeInviteByEmailView>(_view) {

    private val sendSeminarInvitationUseCase by inject<SendSeminarInvitationUseCase>()
    private val getCurrentSeminarUseCase by inject<GetCurrentSeminarUseCase>()
    private val resProvider by inject<ResProviderImpl>()

    /**
     * Null until the seminar load succeeds; while null, the invite message gets empty strings for
     * name and URL.
     */
    private var seminar: Seminar? = null

    private var usersToInvite: List<SendSeminarInvitationUserModel> = listOf()

    fun init() {
        loadCurrentSeminarData()
    }

    fun onSentButtonClicked(list: List<String>) {
        // An empty list sends nothing and shows no result to the view.
        if (list.isNotEmpty()) {
            val inviteMessageText = resProvider.res.getString(R.string.attendee_invite_message_text, seminar?.name ?: "", seminar?.publicRegistrationUrl ?: "")
            usersToInvite = sendSeminarInvitationUserModelMapper(list)
            sentInvite(inviteMessageText, usersToInvite)
        }
    }

    private fun loadCurrentSeminarData() {
        // On failure the error is only logged, so seminar stays null and later invites go out
        // without name or URL.
        disposables += getCurrentSeminarUseCase.react(GetCurrentSeminarUseCase.Params())
                .subscribe({
                    processSeminarData(it)
                }, {
                    L.e(it)
                })
    }

    private fun processSeminarData(seminar: Seminar) {
        val seminarDetails = StringBuilder()
        if (seminar.seminarDateString.isNullOrEmpty().not()) {
            seminarDetails.append(seminar.seminarDateString)
        }
        if (seminar.name.isNullOrEmpty().not()) {
            if (seminarDetails.isNotEmpty()) {
                seminarDetails.append("\n")
            }
            seminarDetails.append(seminar.name)
        }
        if (seminar.seminarCity.isNullOrEmpty().not() && seminar.seminarCountry.isNullOrEmpty().not()) {
            if (seminarDetails.isNotEmpty()) {
                seminarDetails.append("\n")
            }
            seminarDetails.append(seminar.seminarCity).append(", ").append(seminar.seminarCountry)
        } else {
            if (seminarDetails.isNotEmpty()) {
                seminarDetails.append("\n")
            }
            seminar.seminarCity?.let { seminarDetails.append(it) }
            seminar.seminarCountry?.let { seminarDetails.append(it) }
        }

        // Only the name and publicRegistrationUrl of the stored seminar are read later, when
        // building the invite text.
        this.seminar = seminar
    }

    private fun sentInvite(inviteText: String, usersToInvite: List<SendSeminarInvitationUserModel>) {
        // The seminar id comes from SeminarUtils, not from the loaded seminar.
        disposables += sendSeminarInvitationUseCase.react(SendSeminarInvitationModel(seminarId = SeminarUtils.getSeminarId(), text = inviteText, users = usersToInvite))
                .subscribe({
                    // A false result is shown the same way as a thrown error; if the view is null,
                    // nothing is shown.
                    if (it) view?.showSendInviteSuccess() else view?.showSendInviteError()
                }, {
                    view?.showSendInviteError()
                    L.e(it)
                })
    }

    private fun sendSeminarInvitationUserModelMapper(listOfEmails: List<String>): List<SendSeminarInvitationUserModel> {
        val users = mutableListOf<SendSeminarInvitationUserModel>()
        for (email in listOfEmails) {
            users.add(SendSeminarInvitationUserModel(id = null, firstName = "", lastName = "", email = email))
        }
        return users
    }
}
