/*
 * Builds a chat conversation from form input and stores it in the Firebase Realtime Database.
 * createChanel has getConversation fill a Conversation with the current user as creator, then
 * hands it to create. create checks it with isValid and writes the conversation and per-user index
 * entries in one updateChildren call. Progress shown at the start is hidden on each exit path of
 * create: invalid input, write failure or success, and success also reports the new key to the
 * view.
 */
package com.solviria.eventsthatflow.ui.component.conversation.create_conversation.presenter

import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams
import com.solviria.eventsthatflow.ui.component.conversation.create_conversation.view.CreateChanelView
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.analytics.server.AppAnalytics
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

class CreateChanelPresenter(view: CreateChanelView) : BasePresenter<CreateChanelView>(view) {

    fun createChanel(
        name: String,
        purpose: String,
        isPublic: Boolean,
        seminarId: Long,
        companyCode: String?
    ) {
        view?.showProgress(true)

        val conversation = getConversation(name, purpose, isPublic, seminarId, companyCode)
        create(conversation)
        // Both analytics events are logged as soon as create has been called, without waiting for
        // the database write to finish.
        AppAnalytics.get().logEvent(LogEventKey.APPLICATION_CREATE_PRIVATE_CHANNEL, AppLogParams(conversationIdC = conversation.id))
        OutsideAnalytics.get().logEvent(OutsideLogEventKey.ACTION_CREATE_PRIVATE_CHANNEL, conversation.id ?: "")
    }

    private fun create(conversation: Conversation) {
        // An invalid conversation hides the progress indicator shown by createChanel and returns
        // here.
        if (!isValid(conversation)) {
            view?.showProgress(false)
            return
        }

        val database = FirebaseHelper.database
        val conversationRef = database.getReference("conversations")
        // push() makes a new unique child key on the client, and that key ties the conversation
        // node to its index entries.
        val newChatKey = conversationRef.push().key ?: ""
        val data = mutableMapOf<String, Any>()
        // Keys are paths relative to the database root, so the conversation and every index entry
        // are written together in a single updateChildren call.
        data["conversations/$newChatKey"] = conversation
        if (conversation.isPrivate) {
            val ids = conversation.participantUsersId?.keys
            // With no participants listed, only the current user gets an index entry. The stored
            // value is companyId, or seminarId when there is no company; for example, seminarId 42
            // and no company writes users-conversations/<uid>/conversationsId/<key> = 42.
            if (ids.isNullOrEmpty()) {
                val userId = AuthUtils.userId
                data["users-conversations/$userId/conversationsId/$newChatKey"] =
                    conversation.companyId ?: conversation.seminarId!!
            } else {
                for (id in ids) {
                    data["users-conversations/$id/conversationsId/$newChatKey"] =
                        conversation.companyId ?: conversation.seminarId!!
                }
            }
        }

        FirebaseHelper.database.reference
            .updateChildren(data)
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    val e = task.exception
                    L.e(e)
                    view?.showProgress(false)
                } else {
                    view?.showProgress(false)
                    // The view gets the name and the pushed key, the same key used in every
                    // written path.
                    view?.conversationCreated(conversation.name, newChatKey)
                }
            }
    }

    private fun isValid(conversation: Conversation): Boolean {
        return !conversation.name.isNullOrEmpty() && (conversation.seminarId != null ||
                conversation.companyId != null) &&
                conversation.creatorId != null
    }

    private fun getConversation(
        name: String?,
        purpose: String?,
        isPublic: Boolean,
        seminarId: Long,
        companyCode: String?
    ): Conversation {
        val conversation = Conversation()
        conversation.creatorId = AuthUtils.userId.toString()
        conversation.name = name
        conversation.purpose = purpose
        conversation.type = if (isPublic) "channel" else "group"
        // A company code takes precedence: when it is present, seminarId is not set and the
        // conversation belongs to the company only.
        if (companyCode != null) {
            conversation.companyId = companyCode
        } else {
            conversation.seminarId = seminarId
        }
        // Non-public conversations start with the current user as their only participant, mapped
        // to 0L.
        if (!isPublic) {
            conversation.participantUsersId = mutableMapOf(Pair(AuthUtils.userId.toString(), 0L))
        }
        return conversation
    }

}
