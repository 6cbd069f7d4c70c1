/*
 * Finds or creates the one-to-one conversation between the signed-in user and another user in the
 * Firebase Realtime Database, and reports its key through callbacks. getConversationKey reads the
 * signed-in user's conversation list once. getDirectConversation loads those conversations and
 * uses getDirectConversationTo to pick a match. When no list or no match exists,
 * createConversation pushes a new conversation node, links it for both users under
 * users-conversations and logs analytics. Results reach the caller only through onSuccess and
 * onFailure, which are invoked on callback threads rather than returned.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.solviria.eventsthatflow.domain.model.analytics.AppLogParams
import com.solviria.eventsthatflow.ui.component.conversation.GetFirebaseConversationRx
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.analytics.outside.OutsideAnalytics
import com.solviria.eventsthatflow.utils.analytics.outside.keys.OutsideLogEventKey
import com.solviria.eventsthatflow.utils.analytics.server.AppAnalytics
import com.solviria.eventsthatflow.utils.analytics.server.keys.LogEventKey
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GetDirectConversationUseCase {

    /**
     * userId is the other participant. The signed-in user's id is read from AuthUtils each time it
     * is needed.
     */
    fun getConversationKey(
            userId: Long,
            onSuccess: (String) -> Unit,
            onFailure: (Throwable) -> Unit
    ) {
        // A single-value listener reads the list once and then detaches, so later changes to the
        // list do not start another lookup.
        FirebaseHelper.DataBase.getConversationsList(AuthUtils.getUserId())
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onCancelled(databaseError: DatabaseError) {
                        L.e(databaseError.toException())
                        onFailure(databaseError.toException())
                    }

                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        // If no list is stored at all, the user has no conversations yet, so a new
                        // one is created straight away.
                        if (dataSnapshot.value == null) {
                            createConversation(userId, onSuccess, onFailure)
                        } else {
                            val conversationsKeys: List<String> = dataSnapshot.children
                                    .filterNotNull()
                                    .map { it.key ?: "" }

                            // A list node that has no children also leads to creating a
                            // conversation.
                            if (conversationsKeys.isEmpty()) {
                                createConversation(userId, onSuccess, onFailure)
                            } else {
                                getDirectConversation(conversationsKeys, userId, onSuccess, onFailure)
                            }
                        }
                    }
                })
    }

    private fun getDirectConversation(
            conversationsKeys: List<String>,
            userId: Long,
            onSuccess: (String) -> Unit,
            onFailure: (Throwable) -> Unit
    ) {
        // The conversations are loaded on the io scheduler, and their result is handled on the
        // Android main thread.
        GetFirebaseConversationRx
                .create()
                .ref(FirebaseHelper.database
                        .getReference("conversations"))
                .keys(conversationsKeys)
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Only the first matching conversation is used. If none is found, a
                            // new one is created rather than reporting failure.
                            val conversation: Conversation? = getDirectConversationTo(it, userId)
                            if (conversation != null) {
                                onSuccess(conversation.id!!)
                            } else {
                                createConversation(userId, onSuccess, onFailure)
                            }
                        },
                        {
                            onFailure(it)
                        }
                )
    }

    private fun getDirectConversationTo(
            conversations: List<Conversation>,
            userToId: Long
    ): Conversation? = conversations.firstOrNull {
        // A match must have type oneToOne and contain both users as keys of participantUsersId.
        // Ids are compared as decimal strings, so user 42 matches the key "42".
        it.type == "oneToOne" &&
                it.participantUsersId?.containsKey(userToId.toString()) == true &&
                it.participantUsersId?.containsKey(AuthUtils.getUserId().toString()) == true
    }

    private fun createConversation(
            userId: Long,
            onSuccess: (String) -> Unit,
            onFailure: (Throwable) -> Unit
    ) {
        // push() creates a child with a generated unique key before anything is written. That key
        // becomes the conversation id handed to onSuccess.
        val newConversation: DatabaseReference = FirebaseHelper
                .database
                .getReference("conversations")
                .push()
        newConversation
                .setValue(createConversationModel(userId))
                .addOnCompleteListener { task: Task<Void> ->
                    if (task.isSuccessful) {
                        // Linking and analytics run only after the conversation node has been
                        // written successfully. The link writes are not awaited before onSuccess
                        // is called.
                        createUserConversations(newConversation.key!!, userId)
                        AppAnalytics.get().logEvent(LogEventKey.APPLICATION_CREATE_DIRECT_MESSAGE,
                                eventParams = AppLogParams(
                                        toUserId = userId
                                ))
                        OutsideAnalytics.get().logEvent(OutsideLogEventKey.ACTION_CREATE_DIRECT_CHANNEL)
                        onSuccess(newConversation.key!!)
                    } else {
                        // A failed task that has no exception still gives onFailure a Throwable.
                        onFailure(task.exception ?: RuntimeException("Something went wrong"))
                    }
                }
    }

    /**
     * The creator is the signed-in user, name and purpose are empty, and both user ids map to 0.
     * The type oneToOne is what getDirectConversationTo searches for on later calls.
     */
    private fun createConversationModel(userToId: Long): Conversation {
        val conversation = Conversation()
        conversation.creatorId = AuthUtils.getUserId().toString()
        conversation.name = ""
        conversation.purpose = ""
        conversation.participantUsersId = hashMapOf(
                Pair(AuthUtils.getUserId().toString(), 0L),
                Pair(userToId.toString(), 0L)
        )
        conversation.type = "oneToOne"
        return conversation
    }

    /**
     * Writes 0 at users-conversations/<id>/conversationsId/<conversationKey> for both users.
     * Neither write reports success or failure.
     */
    private fun createUserConversations(conversationKey: String, userToId: Long) {
        FirebaseHelper
                .database
                .getReference("users-conversations")
                .apply {
                    child(userToId.toString()).child("conversationsId").child(conversationKey)
                            .setValue(0)
                    child(AuthUtils.getUserId().toString()).child("conversationsId").child(conversationKey)
                            .setValue(0)
                }
    }
}
