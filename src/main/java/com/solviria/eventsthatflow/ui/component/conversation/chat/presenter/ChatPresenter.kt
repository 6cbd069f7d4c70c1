package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.api.request.ConversationKeyJson
import com.solviria.eventsthatflow.data.api.request.SendMessageJson
import com.solviria.eventsthatflow.data.api.service.ChatApiService
import com.solviria.eventsthatflow.domain.interactor.DeleteChatUseCase
import com.solviria.eventsthatflow.domain.interactor.InviteChatMembersUseCase
import com.solviria.eventsthatflow.domain.interactor.RemoveChatMembersUseCase
import com.solviria.eventsthatflow.domain.model.Event
import com.solviria.eventsthatflow.domain.repository.EventRepository
import com.solviria.eventsthatflow.ui.component.conversation.chat.view.ChatView
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.domain.interactor.GetMentionsUseCase
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The chat screen's actions on the realtime database (messages, read marks, typing, membership)
 * and on the server (message notification, read status).
 */
class ChatPresenter(view: ChatView) : BasePresenter<ChatView>(view) {

    private val chatApiService: ChatApiService by lazy { ChatPresenterInjectChatApiService(this, null, null)() }
    private val eventRepository: EventRepository by lazy { ChatPresenterInjectEventRepository(this, null, null)() }
    private val deleteChatUseCase: DeleteChatUseCase by lazy { ChatPresenterInjectDeleteChatUseCase(this, null, null)() }
    private val getMentionsUseCase: GetMentionsUseCase by lazy { ChatPresenterInjectGetMentionsUseCase(this, null, null)() }
    private val inviteChatMembersUseCase: InviteChatMembersUseCase by lazy { ChatPresenterInjectInviteChatMembersUseCase(this, null, null)() }
    private val removeChatMembersUseCase: RemoveChatMembersUseCase by lazy { ChatPresenterInjectRemoveChatMembersUseCase(this, null, null)() }

    private var typingRef: DatabaseReference? = null

    /** Tells the server about a sent message, so the other members get their notification. */
    fun sendMessageToServer(messageType: String, conversation: Conversation, mentions: List<Long>) {
        val json = SendMessageJson(conversation.id, conversation.name, messageType, conversation.isPublic,
                conversation.sessionId, conversation.participantUsersId?.keys?.map(ChatPresenterMessageIdToLong)
                ?.filter(ChatPresenterMessageIdNotCurrentUser), mentions)
        disposables.add(chatApiService.sendMessage(json).subscribeOn(Schedulers.io())
                .subscribe(SendMessageResultConsumer, SendMessageErrorConsumer))
    }

    /** Moves the user's read mark to the number of messages and tells the server. */
    fun markAsReadMessages(conversation: Conversation) {
        val id = conversation.id ?: return
        FirebaseHelper.DataBase.getMessages(id).addListenerForSingleValueEvent(MarkAsReadListener(conversation))
        disposables.add(chatApiService.markAsReadConversation(ConversationKeyJson(id)).subscribeOn(Schedulers.io())
                .subscribe(MarkAsReadResultConsumer, MarkAsReadErrorConsumer))
    }

    /** The user's typing flag in this conversation; it drops when the connection does. */
    fun subscribeTypingListener(key: String) {
        typingRef = FirebaseHelper.DataBase.getTyping(key, AuthUtils.userId).also { it.onDisconnect().setValue(false) }
    }

    fun startTyping() {
        typingRef?.setValue(true)
    }

    fun stopTyping() {
        typingRef?.setValue(false)
    }

    /** Removes the conversation from the user's list, then the user from its participants. */
    fun leave(conversation: Conversation) {
        view?.showProgress(true)
        FirebaseHelper.DataBase.getConversationsList(AuthUtils.userId).child(conversation.id ?: "")
                .removeValue(LeaveRemoveListener(this, conversation))
    }

    /** Posts "<name> has left this channel" through the members' removal, then closes the chat. */
    fun sendLeaveMessageAndCloseChat(conversation: Conversation) {
        disposables.add(removeChatMembersUseCase.removeUsers(longArrayOf(AuthUtils.userId), conversation)
                .subscribe({
                    view?.showProgress(false)
                    view?.showCloseWellDone()
                }, {
                    RemoveUsersErrorConsumer.accept(it)
                    view?.showProgress(false)
                    view?.showErrorDialog()
                }))
    }

    fun deleteConversation(conversation: Conversation) {
        view?.showProgress(true)
        disposables.add(deleteChatUseCase.deleteConversation(conversation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.showProgress(false)
                    view?.successDeleteConversation()
                }, DeleteConversationErrorConsumer(this, conversation)))
    }

    fun inviteUsers(ids: LongArray, conversation: Conversation) {
        if (ids.isEmpty()) return
        disposables.add(inviteChatMembersUseCase.inviteUsers(ids, conversation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    inviteChatMembersUseCase.sendInviteMessage(conversation.companyId != null, ids, conversation)
                    view?.loadMembers(ids.toList())
                }, InviteUsersErrorConsumer))
    }

    fun removeUsers(ids: LongArray, conversation: Conversation) {
        if (ids.isEmpty()) return
        disposables.add(removeChatMembersUseCase.removeUsers(ids, conversation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, RemoveUsersErrorConsumer))
    }

    fun loadMentions(query: String, conversation: Conversation) {
        disposables.add(getMentionsUseCase.getMentions(query, conversation.companyId != null, conversation.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.setTagData(it) }, LoadMentionsErrorConsumer))
    }

    /** Opens the session's conversation, creating it on the first visit. */
    fun loadSessionConversation(seminarId: Long, sessionId: Long) {
        view?.showProgress(true)
        FirebaseHelper.DataBase.getSessionConversation(sessionId, seminarId).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val key = snapshot.value as String?
                if (key.isNullOrEmpty()) {
                    loadEvent(sessionId, ChatPresenterCreateNewSessionConversation(this@ChatPresenter))
                } else {
                    view?.showProgress(false)
                    view?.subscribeToConversation(key)
                }
            }

            override fun onCancelled(error: DatabaseError) {
                L.e(error.toException())
                view?.showProgress(false)
                view?.showErrorDialog()
            }
        })
    }

    fun loadEvent(eventId: Long, callback: (Event) -> Unit) {
        disposables.add(eventRepository.getEvent(eventId).take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoadEventConsumer(callback), LoadEventErrorConsumer(this, eventId, callback)))
    }

    override fun onDestroy() {
        stopTyping()
        super.onDestroy()
    }
}
