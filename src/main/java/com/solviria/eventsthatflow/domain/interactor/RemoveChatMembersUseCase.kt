/*
 * Removes users from a conversation in the Firebase Realtime Database, then posts a system message
 * naming who left. The removal is one multi-path update, and the message step runs only after it
 * succeeds. That step reads the removed users from a local repository, builds the text from their
 * names and pushes it under the conversation's messages node. The chain subscribes on the
 * background executor and delivers on the main thread.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.solviria.eventsthatflow.data.repository.RepositoryStrategy
import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.model.SeminarUser
import com.solviria.eventsthatflow.domain.repository.RepositoryResult
import com.solviria.eventsthatflow.domain.repository.Result
import com.solviria.eventsthatflow.domain.repository.UserRepository
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.ui.component.conversation.model.TextRange
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RemoveChatMembersUseCase(
    private val appExecutors: AppExecutors,
    private val eventRepository: UserRepository,
    private val companyRepository: UserRepository
) {

    /**
     * The message Completable passed to andThen is built as soon as removeUsers is called, but it
     * is subscribed only after the deletion completes. A failed delete therefore sends no message.
     */
    fun removeUsers(ids: LongArray, conversation: Conversation) = Completable.create { emitter ->
            val values = HashMap<String, Any?>()
            // Each user adds two keys set to null, which the database treats as deletes. Duplicate
            // ids map to the same keys and collapse into one entry.
            for (userId in ids) {
                values[FirebaseHelper.DataBase.getUserConversationRelationPath(userId, conversation.id!!)] =
                    null
                values[FirebaseHelper.DataBase.getConversationParticipantUserPath(
                    conversation.id!!,
                    userId
                )] = null
            }
            // updateChildren applies all paths in one atomic write, so either every listed entry
            // is removed or none is.
            FirebaseHelper.database.reference.updateChildren(values)
                .addOnCompleteListener{
                    if (it.isSuccessful) {
                        emitter.onComplete()
                    }
                    else {
                        // Falls back to a generic exception when the task reports none, so the
                        // emitter always terminates.
                        emitter.onError(it.exception ?: Exception("Can not delete this users from conversation!"))
                    }
                }
        }
            .andThen(sendRemoveUsersFromConversationMessage(conversation, ids))
            .subscribeOn(Schedulers.from(appExecutors.background))
            .observeOn(AndroidSchedulers.mainThread())
    

    private fun sendRemoveUsersFromConversationMessage(conversation: Conversation, usersIds: LongArray) = let {
        val conversationId = conversation.id!!
        // A null or empty companyId selects the event repository; any other value selects the
        // company repository.
        val repositoryToUse = if(conversation.companyId.isNullOrEmpty()) eventRepository else companyRepository
        // Only local data is read, and results that are not successes are dropped. If the stream
        // ends before any success, firstOrError fails the chain with NoSuchElementException.
        repositoryToUse.getAttendees(usersIds.toList(), RepositoryStrategy.justLocal)
            .filter { it is RepositoryResult<*> && it.result is Result.Success<*> }
            .map { (it.result as Result.Success<List<SeminarUser>>).data }
            .map { createRemoveUsersFromConversationMessage(conversationId, it) }
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Each message gets a new push key under messages/<conversationId>. The
                // Completable finishes once this write is issued, without waiting for its
                // acknowledgement.
                FirebaseHelper.database.reference.child("messages").child(conversationId).push().setValue(it)
            }
            .ignoreElement()
    }

    private fun createRemoveUsersFromConversationMessage(conversationId: String, removedUsers: List<SeminarUser>): Message {
        // In every branch the text range starts at 0 and spans only the names part, not the
        // trailing phrase.
        return if (removedUsers.size == 1) {
            val removedUser = removedUsers[0]
            val userName = removedUser.fullName!!
            Message.createSystemMessage(
                conversationId,
                "$userName has left this channel",
                TextRange().apply {
                    startIndex = 0
                    length = userName.length
                })
        }
        else if (removedUsers.size > 3) {
            // With five users this produces "A, B, C and 2 more", and the range covers that whole
            // prefix.
            val namesOfUsers = "${removedUsers.subList(0, 3).joinToString { it.firstName!! }} and ${removedUsers.size - 3} more"
            Message.createSystemMessage(
                conversationId,
                "$namesOfUsers have left this channel",
                TextRange().apply {
                    startIndex = 0
                    length = namesOfUsers.length
                }
            )
        }
        else {
            // Two or three users are joined with ", ". An empty list also lands here, giving an
            // empty name part and a range of length 0.
            val namesOfUsers = removedUsers.joinToString { it.firstName!! }
            Message.createSystemMessage(
                conversationId,
                "$namesOfUsers have left this channel",
                TextRange().apply {
                    startIndex = 0
                    length = namesOfUsers.length
                }
            )
        }
    }
}
