package com.solviria.eventsthatflow.ui.component.conversation.conversationlist.presenter

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.base.BasePresenter
import com.solviria.eventsthatflow.domain.interactor.GetCompanyUsersUseCase
import com.solviria.eventsthatflow.domain.repository.SeminarRepository
import com.solviria.eventsthatflow.ui.component.conversation.conversationlist.view.ConversationsView
import com.solviria.eventsthatflow.ui.component.conversation.getMembersIds
import com.solviria.eventsthatflow.ui.component.conversation.isExpired
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The chat drawer's list: the user's direct and group conversations (users-conversations), the
 * seminar's channels and the company's channels, each with its last message; kept current by
 * child listeners, with the unread count summed from the read marks.
 */
class ConversationsPresenter(view: ConversationsView) : BasePresenter<ConversationsView>(view) {

    val userId: Long = AuthUtils.userId

    private val seminarRepository: SeminarRepository by lazy { SeminarRepositoryInject(this, null, null)() as SeminarRepository }

    private val getCompanyUsersUseCase: GetCompanyUsersUseCase by lazy { GetCompanyUsersUseCaseInject(this, null, null)() as GetCompanyUsersUseCase }

    private val conversations = mutableMapOf<String, Conversation>()

    private val userConversationsQuery: Query = FirebaseHelper.DataBase.getConversationsList(userId)
    private val seminarQuery: Query = FirebaseHelper.DataBase.conversations.orderByChild("seminarId").equalTo(SeminarUtils.seminarId.toDouble())
    private var userConversationsListener: ChildEventListener? = null
    private var seminarListener: ChildEventListener? = null
    var changePublicCompanyQuery: Query? = null
    var changePrivateCompanyQuery: Query? = null
    var changePublicCompanyListener: ChildEventListener? = null
    var changePrivateCompanyListener: ChildEventListener? = null
    private val expiredListeners = mutableMapOf<String, ValueEventListener>()

    fun loadConversations() {
        view?.showProgress(true)
        val direct = Observable.create<DataSnapshot> { userConversationsQuery.addListenerForSingleValueEvent(DirectKeysListener(it)) }
                .map(DirectKeysMapper)
                .onErrorReturn(DirectKeysErrorHandler)
                .flatMap(DirectConversationsMapper(FirebaseHelper.DataBase.conversations))
                .flatMap(DirectConversationsMapper)
                .flatMap(::withDirectNames)
        val seminar = Observable.create(SeminarConversationsSource(SeminarUtils.seminarId))
                .map { it.map(Conversation.Companion::parse).filter(ChannelConversationFilter) }
                .flatMap(SeminarConversationsMapper)
                .onErrorReturn(ChanelKeysSeminarFallback)
        val company = seminarRepository.currentSeminar().take(1).map(ReactSeminarMapper)
                .flatMap { Observable.create(CompanyConversationsSource(it.companySettings?.companyCode ?: "")) }
                .map { it.map(Conversation.Companion::parse).filter(ChannelConversationFilter) }
                .flatMap(CompanyLastMessageMapper)
                .onErrorReturn(ChanelKeysCompanyFallback)
        disposables.add(Observable.zip(direct, seminar, company, ConversationsZip<List<Conversation>, List<Conversation>, List<Conversation>, List<Conversation>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    val shown = list.filter { filterConversation(it) }.distinctBy { it.id }
                    shown.forEach { conversations[it.id!!] = it }
                    view?.showProgress(false)
                    view?.setConversations(shown.toMutableList())
                    updateUnreadCount()
                    subscribeChanges()
                }, {
                    AddConversationErrorHandler.accept(it)
                    view?.showProgress(false)
                }))
    }

    private fun subscribeChanges() {
        if (userConversationsListener == null) {
            userConversationsListener = userConversationsQuery.addChildEventListener(ConversationChildListener(this))
        }
        if (seminarListener == null) {
            seminarListener = seminarQuery.addChildEventListener(object : SimpleChildEventListener() {
                override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                    addConversation(snapshot) { ChannelConversationFilter(it) }
                }

                override fun onChildRemoved(snapshot: DataSnapshot) {
                    removeConversation(snapshot)
                }
            })
        }
        disposables.add(seminarRepository.currentSeminar().take(1).map(ListenerSeminarMapper)
                .subscribe(SeminarListenerConsumer(this), ListenerErrorLogger))
    }

    /** Reads the conversation under the snapshot's key and shows it when check passes. */
    fun addConversation(snapshot: DataSnapshot, check: (Conversation) -> Boolean) {
        val key = snapshot.key ?: return
        if (conversations.containsKey(key)) return
        try {
            AddConversationConsumer(this, snapshot, check).accept(key)
        } catch (e: Exception) {
            AddConversationErrorHandler.accept(e)
        }
    }

    fun addDirectConversation(conversation: Conversation) {
        disposables.add(DirectConversationsMapper.apply(listOf(conversation)).flatMap(::withDirectNames)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    list.forEach {
                        conversations[it.id!!] = it
                        view?.addConversation(it)
                    }
                    updateUnreadCount()
                }, AddDirectConversationErrorHandler))
    }

    /** A direct message is named after its other member. */
    private fun withDirectNames(list: List<Conversation>): Observable<List<Conversation>> =
            Observable.fromIterable(list).concatMapSingle { conversation ->
                getCompanyUsersUseCase.run(SeminarUtils.seminarId, conversation.getMembersIds().filter { it != userId })
                        .map(DirectNameMapper).onErrorReturn(DirectNameErrorHandler).map { conversation.apply { directName = it } }
            }.toList().toObservable()

    /** Channels and groups are always listed; a direct message only while it is not expired. */
    fun filterConversation(conversation: Conversation): Boolean =
            ChannelConversationFilter(conversation) || GroupConversationFilter(conversation) || !conversation.isExpired()

    /** A hidden direct message is listed again once a new message arrives in it. */
    fun subscribeExpiredConversations(conversation: Conversation) {
        val id = conversation.id ?: return
        if (expiredListeners.containsKey(id)) return
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val count = snapshot.value as? Long ?: return
                if (count > conversation.messagesCount) {
                    FirebaseHelper.DataBase.getMessageCount(id).removeEventListener(this)
                    expiredListeners.remove(id)
                    addDirectConversation(conversation.apply { messagesCount = count; lastMessage = null })
                }
            }

            override fun onCancelled(error: DatabaseError) = ListenerErrorLogger.accept(error.toException())
        }
        expiredListeners[id] = listener
        FirebaseHelper.DataBase.getMessageCount(id).addValueEventListener(listener)
    }

    fun removeConversation(snapshot: DataSnapshot) {
        val key = snapshot.key ?: return
        conversations.remove(key)
        view?.removeConversation(key)
        updateUnreadCount()
    }

    /** Sums the messages past each read mark: a channel's mark is the user's, a group's the participant entry. */
    fun updateUnreadCount() {
        FirebaseHelper.database.getReference("users-conversations").child(userId.toString()).child("conversations-reads")
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        val count = conversations.values.sumOf { conversation ->
                            val read = if (conversation.isPublic) {
                                (snapshot.child(conversation.id!!).value as? Number)?.toLong() ?: 0L
                            } else {
                                conversation.participantUsersId?.get(userId.toString()) ?: 0L
                            }
                            (conversation.messagesCount - read).coerceAtLeast(0L)
                        }
                        view?.setUnreadCount(count.toInt())
                    }

                    override fun onCancelled(error: DatabaseError) = UnreadCountErrorLogger.accept(error.toException())
                })
    }

    override fun onDestroy() {
        userConversationsListener?.let { userConversationsQuery.removeEventListener(it) }
        seminarListener?.let { seminarQuery.removeEventListener(it) }
        changePublicCompanyListener?.let { changePublicCompanyQuery?.removeEventListener(it) }
        changePrivateCompanyListener?.let { changePrivateCompanyQuery?.removeEventListener(it) }
        expiredListeners.forEach { (id, listener) -> FirebaseHelper.DataBase.getMessageCount(id).removeEventListener(listener) }
        super.onDestroy()
    }
}
