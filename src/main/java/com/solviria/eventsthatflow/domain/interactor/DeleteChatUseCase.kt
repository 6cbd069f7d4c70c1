/*
 * Deletes a chat conversation from the Firebase Realtime Database and its message media from
 * Firebase Storage. deleteConversation reads the conversation's messages once, starts storage
 * deletes for image, audio and video payloads, then emits the conversation id, which concatMap
 * hands to deleteCurrentConversation. That step removes the messages node and each participant's
 * users-conversations entry. It then removes the conversations node and emits the id only after
 * that last removal reports success.
 */
package com.solviria.eventsthatflow.domain.interactor

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FirebaseStorage
import com.solviria.eventsthatflow.ui.component.conversation.model.Conversation
import com.solviria.eventsthatflow.ui.component.conversation.model.Message
import com.solviria.eventsthatflow.utils.L
import com.solviria.eventsthatflow.utils.helper.FirebaseHelper
import io.reactivex.Observable
import io.reactivex.rxkotlin.toSingle

class DeleteChatUseCase {

    fun deleteConversation(conversation: Conversation): Observable<String> {
        // The single-value listener fires once, so the emitter gets either one error or one id
        // followed by completion.
        return Observable.create<String> { emitter ->
            FirebaseHelper.database
                .getReference("messages")
                .child(conversation.id!!)
                .addListenerForSingleValueEvent(
                    object : ValueEventListener {
                        override fun onCancelled(error: DatabaseError) {
                            // A cancelled read ends the chain here, before concatMap runs, so
                            // nothing in the database is removed.
                            emitter.onError(error.toException())
                        }

                        override fun onDataChange(dataSnapshot: DataSnapshot) {
                            val messages: MutableList<Message> = mutableListOf()

                            for (snapshot in dataSnapshot.children) {
                                val message = Message.parse(snapshot)
                                // Children that Message.parse returns null for are dropped, so any
                                // media they reference is not deleted.
                                message?.let {
                                    messages.add(it)
                                }
                            }

                            // Remove the stored media files attached to the messages
                            for (message in messages) {
                                // A message without a type is skipped by continue; any type other
                                // than the three below matches no branch and is left alone.
                                when (message.type ?: continue) {
                                    "image" -> deleteImage(message)
                                    "audio" -> deleteAudio(message)
                                    "video" -> deleteVideo(message)
                                }
                            }

                            // The storage delete tasks are not observed, so the id is emitted
                            // without waiting for them to finish or fail.
                            emitter.onNext(conversation.id!!)
                            emitter.onComplete()
                        }
                    }
                )
        }.concatMap {
            deleteCurrentConversation(conversation)
        }
    }

    private fun deleteCurrentConversation(conversation: Conversation): Observable<String> {
        // The map body runs synchronously; the removeValue calls inside it only start the writes,
        // and their outcome is not checked.
        return conversation.id!!.toSingle().map { conversationId ->
            FirebaseHelper.database
                .getReference("messages")
                .child(conversationId).removeValue()
            // Only the keys of the participant map are used, as user ids; a null map skips the
            // per-user cleanup entirely.
            conversation.participantUsersId?.let {
                for (entry in it) {
                    FirebaseHelper.database.getReference("users-conversations")
                        .child(entry.key)
                        .child("conversationsId")
                        .child(conversationId).removeValue()
                }
            }
            conversationId
        }.toObservable().flatMap { conversationId ->
            Observable.create<String> { emitter ->
                FirebaseHelper.database.getReference("conversations")
                    .child(conversationId).removeValue { databaseError, _ ->
                        if (databaseError != null) {
                            // This is the only removal whose result is awaited, so a failure here
                            // becomes the error the caller sees.
                            emitter.onError(databaseError.toException())
                        } else {
                            emitter.onNext(conversationId)
                            emitter.onComplete()
                        }
                    }
            }
        }
    }

    fun deleteImage(message: Message) {
        // Messages with no binaryContent have no stored file and are skipped; the content value is
        // used directly as the object name.
        message.binaryContent?.let {
            L.d("deleting image=$it for message ${message.id}")
            FirebaseStorage
                .getInstance()
                .getReferenceFromUrl("gs://your-project-id.appspot.com")
                .child("image").child(it).delete()
        }
    }

    fun deleteAudio(message: Message) {
        message.binaryContent?.let {
            L.d("deleting audio=$it for message ${message.id}")
            FirebaseStorage
                .getInstance()
                .getReferenceFromUrl("gs://your-project-id.appspot.com")
                .child("audio").child(it).delete()
        }
    }

    fun deleteVideo(message: Message) {
        // One video message owns two objects: for content abc this deletes video/abc.mp4 and
        // video/thumbnail-video/abc.jpg.
        message.binaryContent?.let {
            L.d("deleting video=$it.mp4 for message ${message.id}")
            FirebaseStorage
                .getInstance()
                .getReferenceFromUrl("gs://your-project-id.appspot.com")
                .child("video").child("$it.mp4").delete()
            L.d("deleting thumbnail=$it.jpg for message ${message.id}")
            FirebaseStorage
                .getInstance()
                .getReferenceFromUrl("gs://your-project-id.appspot.com")
                .child("video").child("thumbnail-video").child("$it.jpg").delete()
        }
    }

}
