/*
 * Builds Firebase Realtime Database references and Cloud Storage references for the seminar sync
 * nodes and for chat: conversations, messages, read counters, typing flags and users' network
 * status. Every database call goes through one lazily created FirebaseDatabase with disk
 * persistence on. Sending a message pushes it under messages/<conversation>. Once that write
 * succeeds, a transaction raises the conversation's messagesCount, and its completion can store
 * the new count as the current user's read position through readMessages. readMessages picks the
 * public or the private counter from the conversation's isPublic flag. Creation methods that touch
 * several nodes send them in one updateChildren call so all the paths are written together.
 */
package com.solviria.eventsthatflow.utils.helper

import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.MutableData
import com.google.firebase.database.Query
import com.google.firebase.database.Transaction
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.solviria.eventsthatflow.ui.component.conversation.isValid
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

object FirebaseHelper {

    private const val LOG_TAG = "FirebaseHelper"

    /**
     * Persistence is switched on inside the lazy initializer, so it runs once, on first access,
     * before any reference is taken from this instance; the Firebase SDK rejects
     * setPersistenceEnabled once an instance is in use.
     */
    val database by lazy {
        FirebaseDatabase.getInstance().apply {
            setPersistenceEnabled(true)
        }
    }

    object DataBase {

        fun getHomeLastModifiedDateRef(seminarId: Long): DatabaseReference {
            return database.getReference("sync")
                    .child(seminarId.toString())
                    .child("homesections")
                    .child("modifieddate")
        }

        fun getLivePresentationRef(seminarId: Long, presentationId: Long): DatabaseReference {
            return database.getReference("sync")
                    .child(seminarId.toString())
                    .child("seminareventpresentation")
                    .child(presentationId.toString())
        }

        /**
         * Asked questions sit under "askedquestions" beside the presentation id nodes of
         * getLivePresentationRef, and are then keyed by presentation id.
         */
        fun getLivePresentationAskQuestionRef(seminarId: Long, presentationId: Long): DatabaseReference = database.getReference("sync")
                .child(seminarId.toString())
                .child("seminareventpresentation")
                .child("askedquestions")
                .child(presentationId.toString())

        fun getConversation(key: String): DatabaseReference {
            return database.getReference("conversations").child(key)
        }

        fun getMessage(conversationKey: String, messageKey: String): DatabaseReference {
            return database.getReference("messages")
                    .child(conversationKey)
                    .child(messageKey)
        }

        fun getMessages(conversationKey: String): DatabaseReference {
            return database.getReference("messages")
                    .child(conversationKey)
        }

        fun getMessageCount(conversationKey: String): DatabaseReference {
            return database.getReference("conversations")
                    .child(conversationKey)
                    .child("messagesCount")
        }

        /**
         * Converts the id to text and delegates, so Long and String callers reach the same
         * users-network-status/<id>/status node.
         */
        fun getNetworkStatus(userId: Long): DatabaseReference {
            return getNetworkStatus(userId.toString())
        }

        fun getNetworkStatus(userId: String): DatabaseReference {
            return database.getReference("users-network-status")
                    .child(userId)
                    .child("status")
        }

        fun getSessionConversation(eventId: Long, seminarId: Long): DatabaseReference {
            return database.getReference("sessions-conversations")
                    .child(seminarId.toString())
                    .child(eventId.toString())
                    .child("conversationKey")
        }

        fun createSessionConversation(key: String, eventId: Long, seminarId: Long) {
            database.getReference("sessions-conversations")
                    .child(seminarId.toString())
                    .child(eventId.toString())
                    .child("conversationKey")
                    .setValue(key)
        }

        /**
         * Records the user under the conversation twice: a users-conversations entry written by
         * createUserConversation, then the participant entry. The two writes are separate, and
         * only the second is returned as the Task.
         */
        fun joinUserToConversation(
                userId: Long,
                conversationId: String,
                seminarId: Long,
                messageCount: Long
        ): Task<Void> {
            // The value stored for the participant is messageCount. readPrivateMessages writes its
            // read count to this same path, so a user joining a conversation with 12 messages
            // starts with all 12 counted as read.
            val path = "/conversations/$conversationId/participantUsersId/$userId"
            createUserConversation(conversationId, userId, seminarId)
            return database.reference.updateChildren(mapOf(path to messageCount))
        }

        /**
         * Stores seminarId as the value of the conversationsId/<key> entry, the same shape
         * createNewSessionConversation writes.
         */
        fun createUserConversation(key: String, id: Long, seminarId: Long) {
            database.getReference("users-conversations")
                    .let {
                        it.child(id.toString()).child("conversationsId").child(key).setValue(seminarId)
                    }
        }

        /**
         * With no explicit ordering, limitToLast works on child keys. Push keys sort by creation
         * time, so the default count of 1 yields the newest pushed message.
         */
        fun getLastMessage(conversationKey: String, count: Int = 1): Query {
            return database
                    .getReference("messages")
                    .child(conversationKey)
                    .limitToLast(count)
        }

        /**
         * push() makes a new chronological key for each message. The counter is raised only after
         * this write reports success, and only when incrementMessageCount is true, so a failed
         * send leaves messagesCount unchanged.
         */
        fun sendMessage(
                conversationId: String,
                message: Message,
                markAsRead: Boolean = true,
                incrementMessageCount: Boolean = true
        ) {
            database.reference.child("messages").child(conversationId).push().setValue(message).addOnCompleteListener {
                if (it.isSuccessful && incrementMessageCount) {
                    increaseMessageCount(conversationId, markAsRead)
                }
            }
        }

        fun increaseMessageCount(conversationId: String, markAsRead: Boolean) {
            L.d(LOG_TAG, "Start to increment message count for conversation [$conversationId]")
            database.reference.child("conversations")
                    .child(conversationId)
                    .runTransaction(object : Transaction.Handler {
                        // The SDK may call this first with locally cached data, which can be
                        // empty. Returning success on a null value lets the server reject that
                        // guess and rerun the handler with the real node.
                        override fun doTransaction(mutableData: MutableData): Transaction.Result {
                            if (mutableData.value == null) return Transaction.success(mutableData)
                            val conversation = Conversation.parse(mutableData)

                            // A parsed conversation without a positive dateLong ends the
                            // transaction without writing anything.
                            if (conversation.dateLong <= 0) {
                                L.d(LOG_TAG, "Conversation doesn't valid.")
                                return Transaction.abort()
                            }
                            L.d(LOG_TAG, "Previous message count ${conversation.messagesCount}")
                            // Both branches add one to the stored count, for example 0 becomes 1
                            // and 4 becomes 5.
                            if (conversation.messagesCount == 0L)
                                conversation.messagesCount = 1
                            else
                                conversation.messagesCount += 1
                            L.d(LOG_TAG, "New message count ${conversation.messagesCount}")
                            // The whole parsed Conversation is written back as the node's value,
                            // not only the messagesCount child.
                            mutableData.value = conversation

                            return Transaction.success(mutableData)
                        }

                        override fun onComplete(
                                databaseError: DatabaseError?,
                                committed: Boolean,
                                dataSnapshot: DataSnapshot?
                        ) {
                            if (databaseError != null) {
                                L.e(
                                        LOG_TAG,
                                        "Something went wrong during increasing message count for conversation $conversationId"
                                )
                                L.e(databaseError.message)
                            }
                            // This runs after the transaction finishes, whether it committed,
                            // aborted or failed. When markAsRead is set and the snapshot parses to
                            // a valid conversation, its messagesCount, for example 5 after a step
                            // from 4, is saved as the current user's read count.
                            if (markAsRead && dataSnapshot != null) {
                                val conversation = Conversation.parse(dataSnapshot).takeIf { it.isValid() }
                                conversation?.let { readMessages(it.id!!, AuthUtils.userId, conversation.messagesCount) }
                            }
                        }

                    })
        }


        fun getTyping(conversationId: String, userId: Long): DatabaseReference {
            return database.getReference("users-typing").child(conversationId).child(userId.toString())
        }

        fun getTyping(conversationId: String): DatabaseReference {
            return database.getReference("users-typing").child(conversationId)
        }

        /**
         * Public conversations keep each user's read count in that user's users-conversations
         * subtree; getPublicReadCount reads the same path.
         */
        fun readPublicMessages(conversationId: String, userId: Long, messagesCount: Long) {
            database.reference
                    .child("users-conversations")
                    .child(userId.toString())
                    .child("conversations-reads")
                    .child(conversationId)
                    .setValue(messagesCount)
        }

        /**
         * Private conversations keep the read count as the user's value in participantUsersId;
         * this is the same path joinUserToConversation sets and getPrivateReadCount reads.
         */
        fun readPrivateMessages(conversationId: String, userId: Long, messagesCount: Long) {
            database.reference
                    .child("conversations")
                    .child(conversationId)
                    .child("participantUsersId")
                    .child(userId.toString())
                    .setValue(messagesCount)
        }

        fun readMessage(conversationId: String, messageKey: String, isRead: Boolean): Task<Void> {
            return database
                    .reference
                    .child("messages")
                    .child(conversationId)
                    .child(messageKey)
                    .child("isRead")
                    .setValue(isRead)
        }

        /**
         * Reads the conversation once to learn whether it is public and then writes messagesCount
         * to the matching counter. If the read is cancelled, the error is only logged and no count
         * is written.
         */
        fun readMessages(conversationId: String, userId: Long, messagesCount: Long) {
            getConversation(conversationId)
                    .addListenerForSingleValueEvent(object : ValueEventListener {
                        override fun onCancelled(error: DatabaseError) {
                            L.e(error.toException())
                        }

                        override fun onDataChange(snapshot: DataSnapshot) {
                            val conversation = Conversation.parse(snapshot)
                            if (conversation.isPublic) {
                                readPublicMessages(conversationId, userId, messagesCount)
                            } else {
                                readPrivateMessages(conversationId, userId, messagesCount)
                            }
                        }

                    })
        }

        fun getPublicReadCount(conversationId: String, userId: Long): DatabaseReference {
            return database.getReference("users-conversations")
                    .child(userId.toString())
                    .child("conversations-reads")
                    .child(conversationId)
        }

        fun getPrivateReadCount(conversationId: String, userId: Long): DatabaseReference {
            return database.getReference("conversations")
                    .child(conversationId)
                    .child("participantUsersId")
                    .child(userId.toString())
        }

        fun getConversationsList(userId: Long): DatabaseReference {
            return database.getReference("users-conversations").child(userId.toString()).child("conversationsId")
        }

        /**
         * Opens a oneToOne conversation between the current user and userId. Both participants
         * start at read count 0.
         */
        fun createDirectConversationToUser(userId: Long): Task<String> {
            val currentUserId = AuthUtils.userId.toString()
            val participants = hashMapOf<String, Long>(currentUserId to 0L, userId.toString() to 0L)
            val conversation = Conversation().apply {
                creatorId = currentUserId
                name = ""
                purpose = ""
                participantUsersId = participants
                type = "oneToOne"
            }
            // push().key creates the id on the client without a network call, so the same key can
            // be used in all three paths below.
            val key = database.reference
                    .child("conversations")
                    .push()
                    .key

            // The conversation node and both users' relation entries go in one multi-path update,
            // so they are applied together or not at all.
            val relationMap = mapOf<String, Any?>(
                    "conversations/$key" to conversation,
                    "users-conversations/$userId/conversationsId/$key" to 0,
                    "users-conversations/$currentUserId/conversationsId/$key" to 0
            )
            // continueWith turns the finished update into the generated key, whether the update
            // succeeded or failed.
            return database.reference
                    .updateChildren(relationMap)
                    .continueWith { key }
        }

        fun getArsMetadata(seminarId: Long, arsInstanceId: String): DatabaseReference {
            return database.getReference("sync")
                    .child(seminarId.toString())
                    .child("arsmeta")
                    .child(arsInstanceId)
        }

        fun setMessageCount(conversationId: String, messageCount: Long) {
            database.reference
                    .child("conversations")
                    .child(conversationId)
                    .child("messagesCount")
                    .setValue(messageCount)
        }

        /**
         * Creates a conversation for a session event and links it to each of its participants and
         * to the seminar's session mapping. The result pairs the new key with the conversation
         * name, or "" if there is no name.
         */
        fun createNewSessionConversation(eventId: Long, eventName: String): Task<Pair<String, String>> {
            val conversation = Conversation.createSessionConversation(eventName, eventId)
            val key = database.getReference("conversations").push().key.orEmpty()
            val update = mutableMapOf<String, Any?>("conversations/$key" to conversation)
            val seminarId = SeminarUtils.getSeminarId()
            // Each participant of the new conversation gets a conversationsId entry whose value is
            // the current seminar id; if participantUsersId is null, the !! throws.
            for (userId in conversation.participantUsersId!!.keys) {
                update["users-conversations/$userId/conversationsId/$key"] = seminarId
                L.d("[Chat]", "Conversation [$key] have been added to user [$userId]")
            }
            // Points the session's conversationKey to the new conversation inside the same update,
            // so getSessionConversation finds it once the update is applied.
            update["sessions-conversations/$seminarId/$eventId/conversationKey/"] = key
            return database.reference.updateChildren(update)
                    .continueWith {
                        key to (conversation.name ?: "")
                    }
        }

        fun getConversations(): DatabaseReference {
            return database.reference.child("conversations")
        }
        /**
         * The JvmName lets Java callers reach this property as conversations(), next to
         * getConversations().
         */
        @get:JvmName("conversations") val conversations: DatabaseReference get() = getConversations()

        fun markAsDeleteMessage(conversationId: String, messageId: String): Task<Void> {
            return database.reference.child("messages")
                    .child(conversationId)
                    .child(messageId)
                    .child("isDeleted")
                    .setValue(true)
        }

        /**
         * Toggles the current user's like: a missing entry counts as not liked, so false or absent
         * leads to like(message, true) and true leads to like(message, false).
         */
        fun performLike(message: Message) {
            val isLiked = message.likes[AuthUtils.userId] ?: false
            like(message, !isLiked)
        }

        /**
         * A like stores true under likedUserIds/<current user>. An unlike removes that child, and
         * does nothing when message.likes has no entry for the user.
         */
        fun like(message: Message, isLike: Boolean) {
            if (isLike)
                database.reference.child("messages")
                        .child(message.conversationId!!)
                        .child(message.id!!)
                        .child("likedUserIds")
                        .child(AuthUtils.userId.toString())
                        .setValue(isLike)
            else {
                if (message.likes[AuthUtils.userId] == null) return
                database.reference.child("messages")
                        .child(message.conversationId!!)
                        .child(message.id!!)
                        .child("likedUserIds")
                        .child(AuthUtils.userId.toString())
                        .removeValue()
            }
        }

        /**
         * Builds the same relation path that createUserConversation writes, as text for multi-path
         * update maps.
         */
        fun getUserConversationRelationPath(userId: Long, conversationId: String) =
                "/users-conversations/$userId/conversationsId/$conversationId"

        /**
         * Builds the participant path that joinUserToConversation and readPrivateMessages write,
         * without a leading slash.
         */
        fun getConversationParticipantUserPath(conversationId: String, userId: Long) =
                "conversations/$conversationId/participantUsersId/$userId"
    }

    /**
     * Both methods resolve the same bucket URL on each call and then go into the "image" or
     * "video" folder by file name.
     */
    object Storage {

        fun getImage(imageName: String): StorageReference {
            return FirebaseStorage.getInstance()
                    .getReferenceFromUrl("gs://your-project-id.appspot.com")
                    .child("image")
                    .child(imageName)
        }

        fun getVideo(videoName: String): StorageReference {
            return FirebaseStorage.getInstance()
                    .getReferenceFromUrl("gs://your-project-id.appspot.com")
                    .child("video")
                    .child(videoName)
        }
    }


}
