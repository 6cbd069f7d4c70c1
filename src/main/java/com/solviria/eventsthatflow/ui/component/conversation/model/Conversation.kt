/*
 * Maps a conversation node of the Firebase Realtime Database to and from a plain object. Firebase
 * fills the public properties by name, while the excluded ones (id, directName, lastMessage,
 * isPublic, isPrivate) live only in memory. parse copies the node key into id after reading. The
 * date uses one key, "date": reading goes through setDate, and writing goes through getTimestamp,
 * which sends the server timestamp placeholder until a real date is known.
 * createSessionConversation builds a new public channel for one session.
 */
package com.solviria.eventsthatflow.ui.component.conversation.model

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.MutableData
import com.google.firebase.database.PropertyName
import com.google.firebase.database.ServerValue
import com.solviria.eventsthatflow.utils.SeminarUtils
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

/**
 * A conversation node under "conversations"; the id is the node's key and is not written into it.
 */
@IgnoreExtraProperties
class Conversation {

    @get:Exclude @set:Exclude var id: String? = null

    var name: String? = null
    var purpose: String? = null
    var type: String? = null
    var creatorId: String? = null
    var companyId: String? = null
    var seminarId: Long? = null
    var sessionId: Long? = null
    var messagesCount: Long = 0
    /**
     * Keys are user ids in text form, since Firebase map keys are strings.
     */
    var participantUsersId: MutableMap<String, Long>? = null

    /** Creation time in ms; 0 until the node is read back. */
    @get:Exclude var dateLong: Long = 0
        private set

    @get:Exclude @set:Exclude var directName: String? = null
    @get:Exclude @set:Exclude var lastMessage: Message? = null

    /** Channels are public; groups and direct messages are private. */
    @get:Exclude val isPublic: Boolean get() = type == CHANEL
    @get:Exclude val isPrivate: Boolean get() = !isPublic

    /** A new conversation writes the server timestamp; a read one writes its date back. */
    @PropertyName("date")
    fun getTimestamp(): Any = if (dateLong > 0) dateLong else ServerValue.TIMESTAMP

    @PropertyName("date")
    fun setDate(date: Long) {
        dateLong = date
    }

    companion object {

        /**
         * A missing node makes getValue return null, so an empty Conversation carrying only the id
         * comes back instead.
         */
        fun parse(snapshot: DataSnapshot): Conversation =
                (snapshot.getValue(Conversation::class.java) ?: Conversation()).apply { id = snapshot.key }

        /**
         * Same as above, for the MutableData read inside a transaction.
         */
        fun parse(data: MutableData): Conversation =
                (data.getValue(Conversation::class.java) ?: Conversation()).apply { id = data.key }

        /** A session's channel has no creator; the current user is its first participant. */
        fun createSessionConversation(eventName: String, eventId: Long): Conversation = Conversation().apply {
            name = eventName
            purpose = ""
            type = CHANEL
            seminarId = SeminarUtils.getSeminarId()
            sessionId = eventId
            participantUsersId = mutableMapOf(AuthUtils.getUserId().toString() to 0L)
        }
    }
}
