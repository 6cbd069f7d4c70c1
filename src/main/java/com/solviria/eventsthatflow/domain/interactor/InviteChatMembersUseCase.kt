/*
 * Adds users to a chat conversation in the Firebase Realtime Database and posts a system "joined"
 * message. inviteUsers builds one multi-path update map, writes it with updateChildren, and only
 * after that write succeeds does it chain to the Single overload of sendInviteMessage for
 * conversations without a session. Both sendInviteMessage overloads pick a repository, read
 * attendees from local storage only, build the message text on the main thread and push it under
 * messages/<conversationId>. The callback overload subscribes itself and returns the Disposable,
 * while the Single overload leaves subscription to the caller.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.ui.component.conversation.model.TextRange
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.toSingle
import io.reactivex.schedulers.Schedulers

/**
 * Each call picks one of the two repositories depending on whether the conversation has a
 * non-empty companyId.
 */
class InviteChatMembersUseCase(private val eventRepository: UserRepository, private val companyRepository: UserRepository) {
    fun inviteUsers(ids: LongArray, conversation: Conversation): Single<HashMap<String, Any?>> {
        // Computed once and passed on so that the attendee lookup in sendInviteMessage uses the
        // same repository choice.
        val isCompany = !conversation.companyId.isNullOrEmpty()

        return conversation.toSingle()
                .map {
                    // Both this path and the users-conversations keys resolve against the database
                    // root reference used in updateChildren.
                    val basePath = "/conversations/${conversation.id}/participantUsersId/"
                    val updateMap = hashMapOf<String, Any?>()
                    for (aid in ids) {
                        // Stores the companyId, or the seminar id when companyId is null;
                        // duplicate ids in the array just rewrite the same keys.
                        updateMap["users-conversations/$aid/conversationsId/${conversation.id!!}"] = conversation.companyId
                                ?: SeminarUtils.getSeminarId()
                        // For example, ids [5, 9] with messagesCount 12 produce
                        // participantUsersId/5 = 12 and participantUsersId/9 = 12, alongside the
                        // two users-conversations entries.
                        updateMap["$basePath$aid"] = conversation.messagesCount
                    }
                    updateMap
                }
                .flatMap { data ->
                    Single.create<HashMap<String, Any?>> { emitter ->
                        FirebaseHelper.database.reference
                                .updateChildren(data)
                                .addOnCompleteListener { task ->
                                    if (task.isSuccessful) {
                                        // Emits the same map so it can still be returned after the
                                        // message step.
                                        emitter.onSuccess(data)
                                    } else {
                                        // Falls back to a generic exception when the failed task
                                        // carries none.
                                        emitter.onError(task.exception ?: IllegalStateException("Update was not completed"))
                                    }
                                }
                    }
                }
                .flatMap { data ->
                    // Only conversations without a session get a join message
                    if (conversation.sessionId == null || conversation.sessionId == 0L) {
                        // The emitted Message is discarded in favour of the update map, but a
                        // failure in the message step fails the whole Single.
                        sendInviteMessage(isCompany, ids, conversation)
                                .map { data }
                    } else {
                        data.toSingle()
                    }
                }
    }

    /**
     * Subscribes immediately, and the callback receives either the message or the throwable, never
     * both.
     */
    fun sendInviteMessage(isCompany: Boolean, ids: LongArray, conversation: Conversation, callback: ((message: Message?, t: Throwable?) -> Unit)? = null): Disposable {
        val repository = (if (isCompany) companyRepository else eventRepository)
        // Only Success results pass the filter, and firstOrError errors if the stream completes
        // without one.
        return repository.getAttendees(ids.toList(), RepositoryStrategy.justLocal)
                .filter { it.result is Result.Success }
                .map { (it.result as Result.Success).data as List<SeminarUser> }
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    var message: Message
                    // A single attendee is named by fullName; any other count, including zero,
                    // joins first names with ", ", so an empty list gives an empty name prefix.
                    if (it.size == 1) {
                        val names = it[0].fullName!!
                        message = Message.createSystemMessage(conversation.id!!, "$names has joined this channel",
                                TextRange().apply {
                                    startIndex = 0
                                    // The range marks only the names prefix: "Ana Ruiz has joined
                                    // this channel" gets startIndex 0 and length 8.
                                    length = names.length
                                })
                    } else {
                        val names = it.joinToString { it.firstName!! }
                        message = Message.createSystemMessage(conversation.id!!, "$names have joined this channel",
                                TextRange().apply {
                                    startIndex = 0
                                    length = names.length
                                })
                    }
                    message
                }
                .subscribe({
                    // The write's completion is not observed, so the callback runs right after the
                    // push is issued.
                    FirebaseHelper.database.reference.child("messages")
                            .child(conversation.id!!)
                            .push()
                            .setValue(it)
                    callback?.invoke(it, null)
                }, {
                    // Errors are logged and handed to the callback, which may be null.
                    L.e(it)
                    callback?.invoke(null, it)
                })
    }

    /**
     * Same lookup as the callback overload, but it caps listed names at three and returns a cold
     * Single.
     */
    fun sendInviteMessage(isCompany: Boolean, ids: LongArray, conversation: Conversation): Single<Message> {
        val repository = (if (isCompany) companyRepository else eventRepository)
        return repository.getAttendees(ids.toList(), RepositoryStrategy.justLocal)
                .filter { it.result is Result.Success }
                .map { (it.result as Result.Success).data as List<SeminarUser> }
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    var message: Message
                    if (it.size == 1) {
                        val names = it[0].fullName
                        message = Message.createSystemMessage(conversation.id!!, "$names has joined this channel",
                                TextRange().apply {
                                    startIndex = 0
                                    length = names!!.length
                                })
                    } else if (it.size > 3) {
                        // Five attendees A to E give "A, B, C and 2 more", and the range covers
                        // that whole prefix.
                        val names = it.subList(0, 3).joinToString { m -> m.firstName!! } + " and ${it.size - 3} more"
                        message = Message.createSystemMessage(conversation.id!!, "$names have joined this channel",
                                TextRange().apply {
                                    startIndex = 0
                                    length = names.length
                                })
                    } else {
                        val names = it.joinToString { it.firstName!! }
                        message = Message.createSystemMessage(conversation.id!!, "$names have joined this channel",
                                TextRange().apply {
                                    startIndex = 0
                                    length = names.length
                                })
                    }
                    message
                }
                .doOnSuccess {
                    // The push is issued as a side effect before downstream receives the message,
                    // and its outcome is not awaited.
                    FirebaseHelper.database.reference.child("messages")
                            .child(conversation.id!!)
                            .push()
                            .setValue(it)
                }
    }
}
