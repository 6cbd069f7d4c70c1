/*
 * Models one chat message as it is stored in a Firebase Realtime Database node, with factory
 * methods that build outgoing messages and a hand-written parser for incoming snapshots. The
 * annotated properties map to the node's child keys. The id, mention text, parsed date and
 * Long-keyed likes are excluded from mapping and filled in locally. Writing goes through
 * getTimestamp and get_likes, which turn the local date and likes into storable forms; reading
 * goes through setDate and set_likes or through parse. parse returns a message only when it has
 * both a type and a sender.
 */
package com.solviria.eventsthatflow.ui.component.conversation.model

import android.location.Location
import android.text.SpannableString

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.PropertyName
import com.google.firebase.database.ServerValue
import com.solviria.eventsthatflow.utils.sharedpreference.AuthUtils

import org.joda.time.DateTime

@IgnoreExtraProperties
class Message {

    /**
     * Excluded from mapping; parse fills it from the snapshot's own key, so it is never written
     * inside the node.
     */
    @get:Exclude @set:Exclude var id: String? = null

    @get:PropertyName(KEY_SENDER_ID) @set:PropertyName(KEY_SENDER_ID) var senderId: String? = null
    @get:PropertyName(KEY_CONVERSATION_ID) @set:PropertyName(KEY_CONVERSATION_ID) var conversationId: String? = null
    @get:PropertyName(KEY_IS_READ) @set:PropertyName(KEY_IS_READ) var isRead: Boolean = false
    @get:PropertyName(KEY_TEXT) @set:PropertyName(KEY_TEXT) var text: String? = null
    @get:PropertyName(KEY_TYPE) @set:PropertyName(KEY_TYPE) var type: String? = null
    @get:PropertyName(KEY_ATTRIBUTES) @set:PropertyName(KEY_ATTRIBUTES) var attributes: Attributes? = null
    /**
     * Keys are plain strings; createTextMessage numbers them "tag_0", "tag_1" and so on, in list
     * order.
     */
    @get:PropertyName(KEY_TAGS) @set:PropertyName(KEY_TAGS) var tags: Map<String, Tag> = emptyMap()
    @get:PropertyName(KEY_IS_DELETED) @set:PropertyName(KEY_IS_DELETED) var isDeleted: Boolean = false
    @get:PropertyName(KEY_BINARY_CONTENT) @set:PropertyName(KEY_BINARY_CONTENT) var binaryContent: String? = null

    @get:Exclude @set:Exclude var textWithMentions: SpannableString? = null
    /**
     * Holds the construction time until setDate replaces it with the stored date. The private
     * setter means only setDate can change it.
     */
    @get:Exclude var dateTime: DateTime = DateTime.now()
        private set

    /**
     * Contains map of user ids who liked this message
     */
    @get:Exclude @set:Exclude var likes: Map<Long, Boolean> = emptyMap()

    /**
     * Returns the raw stored date once one has been set. A new message has messageSendDate 0, so
     * it writes Firebase's server-timestamp placeholder, which the server replaces with its own
     * time.
     */
    @PropertyName(KEY_DATE)
    fun getTimestamp(): Any = if (messageSendDate > 0) messageSendDate else ServerValue.TIMESTAMP

    /**
     * Keeps the raw value for getTimestamp and converts a copy for dateTime: 1500000000 is below
     * the threshold and becomes 1500000000000 ms, while a millisecond value passes through
     * unchanged.
     */
    @PropertyName(KEY_DATE)
    fun setDate(date: Long) {
        messageSendDate = date
        // values below this threshold are treated as seconds and converted to milliseconds
        val timestamp = if (date < 10000000000L) date * 1000 else date
        dateTime = DateTime(timestamp)
    }

    /**
     * Firebase map keys must be strings, so each Long user id is written in string form, for
     * example 42 becomes "42".
     */
    @PropertyName(KEY_LIKED_USERS)
    fun get_likes(): Map<String, Boolean> {
        val result = mutableMapOf<String, Boolean>()
        for (i in likes.entries) {
            result[i.key.toString()] = i.value
        }
        return result
    }

    /**
     * Keys that are not numeric are dropped from likes: {"42": true, "abc": true} gives {42:
     * true}.
     */
    @PropertyName(KEY_LIKED_USERS)
    fun set_likes(value: Map<String, Boolean>) {
        _likes = value
        likes = mutableMapOf<Long, Boolean>().apply {
            for (item in value.entries) {
                item.key.toLongOrNull()?.let { key ->
                    put(key, item.value)
                }
            }
        }
    }

    /**
     * Values stored under the type key and set by the factory methods below.
     */
    object Type {
        const val UNKNOWN = ""
        const val SYSTEM = "system_message"
        const val TEXT = "text"
        const val URL = "link"
        const val IMAGE = "image"
        const val VIDEO = "video"
        const val LOCATION = "location"
        const val STICKER = "sticker"
        const val GIF = "gif"
        const val AUDIO = "audio"
    }

    /**
     * Hidden field holding the raw send date
     */
    private var messageSendDate: Long = 0

    /**
     * Hidden field to load like users
     */
    private var _likes: Map<String, Boolean> = emptyMap()

    /**
     * The KEY_ constants name the child keys used by both the property annotations and parse, so
     * the two stay in step.
     */
    companion object {

        const val KEY_SENDER_ID = "senderId"
        const val KEY_CONVERSATION_ID = "conversationId"
        const val KEY_IS_READ = "isRead"
        const val KEY_TEXT = "text"
        const val KEY_TYPE = "type"
        const val KEY_ATTRIBUTES = "attributes"
        const val KEY_TAGS = "tags"
        const val KEY_IS_DELETED = "isDeleted"
        const val KEY_BINARY_CONTENT = "binaryContent"
        const val KEY_LIKED_USERS = "likedUserIds"
        const val KEY_DATE = "date"

        // The sender is always the string form of AuthUtils.userId, as in every factory here.
        fun createTextMessage(text: String, conversationId: String, tags: List<Tag>): Message = Message().apply {
            this.conversationId = conversationId
            this.type = Type.TEXT
            this.text = text
            this.senderId = AuthUtils.userId.toString()
            this.tags = mutableMapOf<String, Tag>().apply {
                for (i in tags.withIndex()) {
                    put("tag_" + i.index, i.value)
                }
            }
        }

        fun createLinkMessage(text: String, conversationId: String): Message = Message().apply {
            this.conversationId = conversationId
            this.type = Type.URL
            this.text = text
            this.senderId = AuthUtils.userId.toString()
        }

        fun createImageMessage(name: String, conversationId: String): Message = Message().apply {
            this.conversationId = conversationId
            this.type = Type.IMAGE
            this.text = ""
            this.binaryContent = name
            this.senderId = AuthUtils.userId.toString()
        }

        fun createLocationMessage(location: Location, conversationId: String): Message = Message().apply {
            this.conversationId = conversationId
            this.type = Type.LOCATION
            this.text = ""
            // Stored as latitude and longitude joined by one space, for example "48.85 2.35".
            this.binaryContent = String.format("%s %s", location.latitude.toString(), location.longitude.toString())
            this.senderId = AuthUtils.userId.toString()
        }

        fun createVideoMessage(videoName: String, conversationId: String): Message = Message().apply {
            this.conversationId = conversationId
            this.type = Type.VIDEO
            this.text = ""
            this.binaryContent = videoName
            this.senderId = AuthUtils.userId.toString()
        }

        fun createStickerMessage(name: String, conversationId: String): Message = Message().apply {
            this.conversationId = conversationId
            this.type = Type.STICKER
            this.text = ""
            this.binaryContent = name
            this.senderId = AuthUtils.userId.toString()
        }

        // The key argument becomes the conversation id. The GIF content lives in attributes, and
        // text and binaryContent are left empty.
        fun createGifMessage(attr: Attributes, key: String): Message = Message().apply {
            this.conversationId = key
            this.type = Type.GIF
            this.text = ""
            this.binaryContent = ""
            this.senderId = AuthUtils.userId.toString()
            this.attributes = attr
        }

        fun createAudioMessage(fileName: String, conversationId: String): Message = Message().apply {
            this.conversationId = conversationId
            this.type = Type.AUDIO
            this.text = ""
            this.binaryContent = fileName
            this.senderId = AuthUtils.userId.toString()
        }

        // Marked read at creation. A non-null range is wrapped in a one-element list as the
        // attributes' ranges; with a null range, attributes stays null.
        fun createSystemMessage(conversationId: String, text: String, range: TextRange?): Message = Message().apply {
            this.conversationId = conversationId
            this.type = Type.SYSTEM
            this.text = text
            this.binaryContent = ""
            this.senderId = AuthUtils.userId.toString()
            this.isRead = true
            range?.let {
                val attributes = Attributes()
                val ranges: MutableList<TextRange> = mutableListOf()
                ranges.add(range)
                attributes.ranges = ranges
                this.attributes = attributes
            }
        }

        // Sets no sender or conversation, only an UNKNOWN type and a read flag.
        fun createUnknownMessage(): Message = Message().apply {
            this.type = Type.UNKNOWN
            this.isRead = true
        }

        // Returns null for a null snapshot, and also when the parsed message lacks a type or a
        // sender.
        fun parse(snapshot: DataSnapshot?): Message? {
            snapshot?.let {
                val message = Message()
                message.id = snapshot.key
                // Children are matched by key. Unknown keys are ignored, and absent keys leave the
                // property's default.
                for (data in snapshot.children) {
                    when (data.key) {
                        KEY_SENDER_ID -> {
                            message.senderId = data.value as String?
                        }
                        KEY_IS_DELETED -> {
                            // A missing or null value counts as not deleted.
                            message.isDeleted = (data.value as Boolean?) ?: false
                        }
                        KEY_CONVERSATION_ID -> {
                            message.conversationId = data.value as String?
                        }
                        KEY_IS_READ -> {
                            message.isRead = data.value as Boolean
                        }
                        KEY_TEXT -> {
                            message.text = data.value as String?
                        }
                        KEY_TYPE -> {
                            message.type = data.value as String?
                        }
                        KEY_ATTRIBUTES -> {
                            message.attributes = Attributes.parse(data)
                        }
                        KEY_DATE -> {
                            // The stored date must be a Long; setDate then applies the
                            // seconds-to-milliseconds rule.
                            message.setDate(data.value as Long)
                        }
                        KEY_TAGS -> {
                            message.tags = mutableMapOf<String, Tag>().apply {
                                for (i in data.children) {
                                    // A tag with a null key is stored under " ".
                                    put(i.key ?: " ", Tag.parse(i))
                                }
                            }
                        }
                        KEY_BINARY_CONTENT -> {
                            message.binaryContent = data.value as String?
                        }
                        KEY_LIKED_USERS -> {
                            message.likes = mutableMapOf<Long, Boolean>().apply {
                                for (likeUserId in data.children) {
                                    // Like entries whose key is not a numeric user id are skipped.
                                    likeUserId.key?.toLongOrNull()?.let { userId ->
                                        put(userId, likeUserId.value as Boolean)
                                    }
                                }
                            }
                        }
                    }
                }
                // Both fields must be non-null and non-empty for the message to be returned.
                if (!message.type.isNullOrEmpty() && !message.senderId.isNullOrEmpty()) {
                    return message
                }
            }
            return null
        }
    }
}
