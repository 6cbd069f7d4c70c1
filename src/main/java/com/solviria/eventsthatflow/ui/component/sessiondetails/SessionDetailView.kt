/*
 * Screen contract that SessionDetailPresenter drives: it receives the loaded event, the state of
 * the subscription button, progress and shimmer toggles, material download progress and menus,
 * attendee results, conversation data, and navigation such as chat, editing, calendar export and
 * finishing. The presenter calls it through a nullable reference, so every call is skipped once
 * the view is gone.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import android.content.Intent

import com.solviria.eventsthatflow.base.BaseView
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.model.Facilitator
import com.solviria.eventsthatflow.domain.model.OnlineMeetingData
import com.solviria.eventsthatflow.domain.model.ProgressIndicator
import com.solviria.eventsthatflow.domain.model.SeminarModality
import com.solviria.eventsthatflow.domain.model.User
import com.solviria.eventsthatflow.domain.model.material.RegisteredUrl
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.ui.component.session_create.model.SessionEditModel

import java.io.File

import kotlin.Triple

interface SessionDetailView : BaseView {
    fun setActivityResultWithUpdateFlag()
    fun setSessionDetail(event: Event)
    fun closeScreen()
    fun shareUrl(sessionName: String, url: String)
    fun openFacilitatorProfile(facilitatorId: Long)
    fun openFacilitatorProfile(facilitator: Facilitator)
    fun showEnterPinCodeDialog(pinCode: String, seminarModality: SeminarModality)
    fun showProgress()
    fun hideProgress()
    fun showShimmering()
    fun hideShimmering()
    fun onMaterialDownloadingEmitProgress(progress: ProgressIndicator)
    fun onMaterialDownloadingComplete()
    fun onMaterialDownloadingError()
    fun shareMaterialFile(file: File)
    fun openMaterialDetails(seminarModality: SeminarModality, session: Event)
    fun openMaterialRegisteredUrlDetails(seminarModality: SeminarModality, registeredUrl: RegisteredUrl, session: Event)
    fun showDownloadMaterialProgress()
    fun toggleConversation(session: Event)
    /**
     * conversationId is null when no conversation exists yet for the session.
     */
    fun setConversationId(conversationId: String?, session: Event)
    fun setConversation(conversation: Conversation)
    fun setEmptyConversation()
    fun openChat(sessionName: String, conversationId: String)
    fun electiveInternetAlert()
    fun showAddToWitelistDialog()
    fun showRegisterButton()
    fun showOnWaitListButton()
    fun showFullSubscriptionButton()
    fun showWaitListSubscriptionButton()
    fun showRemoveSubscriptionButton()
    fun showAddSubscriptionButton()
    fun showSubscriptionButton()
    fun showWaitingListAlert(inLine: Int)
    fun showRemoveWaitingListAlert()
    fun showRemoveDialog(inLine: Int)
    /**
     * The presenter passes the first value of the attendee pair as areHidden and the second as the
     * list.
     */
    fun showEventAttendees(areHidden: Boolean, attendeesList: List<User>)
    /**
     * The presenter sends the connection ids together with whether any matching attendee was
     * found.
     */
    fun processAttendeeClick(listOfConnectionUserIds: List<Long>, isUnknownUser: Boolean)
    fun showMainDataErrorAlert()
    fun onDeleteMaterialSuccess()
    fun onDeleteMaterialFailure()
    /**
     * Each Triple holds a string resource, the action run on selection, and an optional colour
     * resource.
     */
    fun showMaterialOptionsMenu(itemsList: List<Triple<Int, () -> Unit, Int?>>)
    fun setOnlineMeetingData(onlineMeetingData: OnlineMeetingData?)
    fun showAskQuestionToolTip()
    fun showMenuDialog(isParticipantsAdmin : Boolean)
    fun openSessionEditActivity(sessionEditModel: SessionEditModel)
    /**
     * The presenter calls this without arguments, so it relies on the defaults: not an internet
     * error and no retry action.
     */
    fun showError(isNoInternet: Boolean = false, tryAgain: (() -> Unit)? = null)
    fun saveEventToCalendar(intent: Intent)
    fun finishActivity()
    fun finishActivityWithUpdateFlag()
    fun hideProgressDialog()
}
