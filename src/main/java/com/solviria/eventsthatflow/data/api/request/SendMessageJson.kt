/*
 * Gson request body for sending a chat message, where each property is nullable and mapped to its
 * PascalCase JSON key.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

/**
 * Most properties are var and can be changed after construction, but eventId and mentionUserIds
 * are val.
 */
data class SendMessageJson (
        @SerializedName("ConversationKey")
        var conversationKey : String?,
        @SerializedName("ConversationName")
        var conversationName: String?,
        @SerializedName("Message")
        var message: String?,
        @SerializedName("IsPublic")
        var isPublic: Boolean?,
        @SerializedName("EventID")
        val eventId: Long?,
        @SerializedName("ToUserIds")
        var toUserIds: List<Long>?,
        @SerializedName("MentionUserIds")
        val mentionUserIds: List<Long>?
)
