/*
 * Presents one chat conversation: it follows a conversation node in the Firebase Realtime Database
 * and looks up the chat's users for the view. subscribeConversation attaches the value listener
 * once. Each snapshot is checked and then handed to the view, either as the first conversation or
 * as a change. One-to-one chats also get a title from the other participant. Every user lookup
 * goes through getMemberObservable, which reads local attendees first, fetches only the missing
 * ids and sends the users to view.addChatUsers; onDestroy detaches the listener.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat.presenter

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.interactor.GetCompanyUsersUseCase
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.linkpreview.LinkPreviewLoader
import com.solviria.eventsthatflow.ui.component.conversation.chat.view.ChatListView
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.extention.containsWhere
import com.solviria.eventsthatflow.utils.extention.removeWhere
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import org.koin.core.inject
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class ChatListPresenter(view: ChatListView) : BasePresenter<ChatListView>(view) {

    private val repository: UserRepository by inject()
    private val getCompanyUsersUseCase: GetCompanyUsersUseCase by inject()
    /**
     * Ids waiting for the next timer batch; loadChaUser adds to it, and ids leave it only after a
     * batch loads them successfully.
     */
    private val haveToLoadUsers: MutableSet<Long> = mutableSetOf()
    /**
     * Ids already requested through loadChaUser; nothing here removes them, so each id is queued
     * at most once per presenter.
     */
    private val userIdInProcess: MutableSet<Long> = mutableSetOf()
    /**
     * Replaced on every loadChaUser call, because a cancelled Timer cannot schedule new tasks.
     */
    private var timer = Timer()

    private var conversationKey = ""

    // Callers read both the property and the getter/setter functions, so the accessors take other JVM names.
    @get:JvmName("conversationValue") @set:JvmName("conversationValue")
    var conversation: Conversation? = null

    fun getConversation() = conversation

    fun setConversation(conversation: Conversation?) {
        this.conversation = conversation
    }

    private var conversationRef: DatabaseReference? = null

    /**
     * Checks run in order: a missing node, then a missing creator, then group membership; only a
     * snapshot that passes all three is stored.
     */
    private val valueEventListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            L.d(dataSnapshot.toString())
            val conversation = Conversation.parse(dataSnapshot)

            if (dataSnapshot.value == null) {
                view?.onConversationNotExist()
                return
            }

            if (conversation.creatorId == null) {
                view?.conversationDoesNotFount()
                return
            }

            if (conversation.type == "group") {
                val usersId = conversation.participantUsersId?.keys
                // A group whose participant map lacks the current user is reported as existing but
                // not shown; a group with no participant map at all passes through.
                if (usersId != null && !usersId.contains(AuthUtils.userId.toString())) {
                    view?.onConversationExist()
                    return
                }
            }
            // The first accepted snapshot goes to setConversation and, for oneToOne, starts the
            // title lookup; later snapshots go to changeConversation.
            val update = this@ChatListPresenter.conversation == null
            this@ChatListPresenter.conversation = conversation
            if (update) {
                view?.setConversation(conversation)
                if (conversation.type == "oneToOne") {
                    loadDirectConversationName(conversation)
                }
            } else {
                view?.changeConversation(conversation)
            }
        }

        override fun onCancelled(databaseError: DatabaseError) {
            L.e(databaseError.message)
        }
    }

    override fun onDestroy() {
        conversationRef?.removeEventListener(valueEventListener)
        super.onDestroy()
    }

    /**
     * Only the first call attaches the listener; a later call updates conversationKey but keeps
     * listening to the first node.
     */
    fun subscribeConversation(conversationKey: String) {
        this.conversationKey = conversationKey
        if (conversationRef == null) {
            conversationRef = FirebaseHelper.DataBase.getConversation(conversationKey)
            conversationRef?.addValueEventListener(valueEventListener)
        }
    }

    private fun loadDirectConversationName(conversation: Conversation) {
        try {
            val usersId = conversation.participantUsersId?.keys
            if (usersId != null) {
                // Keys are user ids as strings; a key that isn't numeric throws
                // NumberFormatException, which the surrounding try catches.
                val participantId = usersId
                    .asSequence()
                    .map { it.toLong() }
                    .firstOrNull { it != AuthUtils.userId }
                if (participantId != null) {
                    disposables += getMemberObservable(listOf(participantId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            val member = it.firstOrNull()
                            if (member != null) {
                                conversation.directName = member.fullName
                                view?.setTitleClickListener(member)

                                // The conversation is set again so the view picks up the
                                // directName filled in above.
                                view?.setConversation(conversation)
                            }
                        }) {
                            L.e(it)
                        }
                }
            }
        } catch (e: Exception) {
            L.e(e)
        }
    }

    fun loadUsers(ids: List<Long>) {
        // The empty success handler is enough, because the users reach the view through
        // doOnSuccess in getMemberObservable.
        disposables += getMemberObservable(ids).subscribe({}, { L.e(it) })
    }

    fun loadChaUser(userId: Long) {
        if (userIdInProcess.contains(userId)) {
            return
        }

        userIdInProcess.add(userId)

        haveToLoadUsers.add(userId)

        // Batches the requested users and loads them together after a short delay
        val timeTask = object : TimerTask() {
            override fun run() {
                // Snapshot of the set taken on the timer thread; the snapshot ids are removed only
                // when that load succeeds, so on error the ids stay queued for the next batch.
                val ids = haveToLoadUsers.toList()
                disposables += getMemberObservable(ids).subscribe({
                    haveToLoadUsers.removeAll(ids)
                }, { L.e(it) })
            }
        }

        // Cancelling the pending task debounces requests, so a batch runs one second after the
        // last call; requests for 5, 7 and 9 within that second become one load of [5, 7, 9].
        timer.cancel()
        timer = Timer()

        timer.schedule(timeTask, TimeUnit.SECONDS.toMillis(1))
    }

    /**
     * Takes the first successful local result, or an empty list if there is none. If that result
     * has fewer users than requested, only the missing ids are fetched and appended; e.g. ids [1,
     * 2, 3] with local users 1 and 3 fetch just [2].
     */
    private fun getMemberObservable(ids: List<Long>) = repository
        .getAttendees(ids, RepositoryStrategy.justLocal)
        .filter { it.result is Result.Success }
        .map { (it.result as Result.Success).data }
        .first(emptyList())
        .flatMap { list ->
            if (list.size < ids.size) {
                val haveToLoad = ids.toMutableList()
                // Drops every id that some local user already matches, leaving only the ids to
                // fetch remotely.
                haveToLoad.removeWhere { id -> list.containsWhere { user -> id == user.userId } }
                getCompanyUsersUseCase.run(SeminarUtils.seminarId, haveToLoad).map {
                    list.toMutableList().apply { addAll(it) }
                }
            } else
                Single.just(list)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess { view?.addChatUsers(it) }

    fun loadLinkPreview(url: String) {
        disposables += LinkPreviewLoader.get().observable(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The url is passed back with the preview so the view can match each preview to
                // the message that asked for it.
                view?.onLinkPreviewLoad(url, it)
            }, {
                L.e(it)
            })
    }
}
