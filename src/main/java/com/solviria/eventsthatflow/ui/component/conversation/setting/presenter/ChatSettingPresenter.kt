/*
 * Drives a chat settings screen. It reads one conversation from the Firebase database, keeps it as
 * the current conversation, and lets the view invite or remove members, look up a user, or delete
 * the chat. loadConversation must succeed first, because each member and delete action returns
 * early while conversation is null. Each action shows the view's progress indicator, runs a
 * use-case Rx stream, and hides the indicator when it succeeds or fails.
 */
package com.solviria.eventsthatflow.ui.component.conversation.setting.presenter

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.DeleteChatUseCase
import com.solviria.eventsthatflow.domain.interactor.GetUserUseCase
import com.solviria.eventsthatflow.domain.interactor.InviteChatMembersUseCase
import com.solviria.eventsthatflow.domain.interactor.RemoveChatMembersUseCase
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.ui.component.conversation.setting.view.ChatSettingView
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import org.koin.core.inject

class ChatSettingPresenter(view: ChatSettingView) : BasePresenter<ChatSettingView>(view) {

    /**
     * Set only by loadConversation's data callback. It stays null until the first snapshot
     * arrives.
     */
    var conversation: Conversation? = null
        private set

    private val getUserUseCase: GetUserUseCase by inject()
    private val inviteUsersUseCase: InviteChatMembersUseCase by inject()
    private val removeUsersUseCase: RemoveChatMembersUseCase by inject()
    private val deleteChatUseCase: DeleteChatUseCase by inject()

    fun loadConversation(conversationKey: String) {
        view?.showProgress(true)

        FirebaseHelper
            .DataBase
            .getConversation(conversationKey)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val conversation = Conversation.parse(dataSnapshot)
                    this@ChatSettingPresenter.conversation = conversation
                    view?.setConversation(conversation)
                    view?.showProgress(false)
                }

                // On a read error the screen is closed rather than left without a conversation.
                override fun onCancelled(databaseError: DatabaseError) {
                    L.e(databaseError.toException())
                    view?.showProgress(false)
                    view?.close()
                }
            })
    }

    /**
     * Compares only the counts. Three ids with two users found logs a message and returns false,
     * but equal counts pass even if different ids matched.
     */
    private fun checkUsers(users: List<SeminarUser?>, ids: List<Long>): Boolean {
        if (users.size != ids.size) {
            L.d("Can't find user.")
            return false
        }
        return true
    }

    /**
     * Errors are only logged, so the callback never runs when the lookup fails.
     */
    fun loadUser(creatorId: Long, function: (SeminarUser) -> Unit) {
        disposables += getUserUseCase.run(creatorId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                function(it)
            }, {
                L.e(it)
            })
    }

    fun inviteMembers(ids: LongArray) {
        // An empty array returns before the progress indicator is shown.
        if (ids.isEmpty()) return
        val conversation = conversation ?: return

        view?.showProgress(true)
        disposables += inviteUsersUseCase.inviteUsers(ids, conversation)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.showProgress(false)
                view?.userWasInvited()
            }, {
                view?.showProgress(false)
                L.e(it)
            })
    }

    fun removeMembers(ids: LongArray) {
        if (ids.isEmpty()) return
        val conversation = conversation ?: return

        view?.showProgress(true)
        // No scheduler is set here, so both callbacks run on whatever thread the use case's stream
        // emits on.
        disposables += removeUsersUseCase.removeUsers(ids, conversation)
            .subscribe({
                view?.showProgress(false)
                view?.userWasRemoved()
            }, {
                view?.showProgress(false)
                L.e(it)
            })
    }

    fun reloadConversation() {
        // Reloads by the id of the conversation already held. It does nothing if none is loaded or
        // the id is null.
        conversation?.id?.let { loadConversation(it) }
    }

    fun deleteConversation() {
        val conversation = conversation?: return

        view?.showProgress(true)
        // On failure the error is only logged and progress is hidden, so the view gets no
        // deleteSuccess call.
        deleteChatUseCase.deleteConversation(conversation)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.showProgress(false)
                view?.deleteSuccess()
            }, {
                L.e(it)
                view?.showProgress(false)
            })
    }
}
