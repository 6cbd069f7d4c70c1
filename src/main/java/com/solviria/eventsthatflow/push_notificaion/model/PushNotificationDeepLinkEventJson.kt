/*
 * Holds an event push payload for Gson in which every value, EventId and SeminarId included, is
 * read as a nullable String.
 */
package com.solviria.eventsthatflow.push_notificaion.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PushNotificationDeepLinkEventJson {
    @SerializedName("EventId")
    @Expose
    val eventId: String? = null

    @SerializedName("DeepLink")
    @Expose
    val deepLink: String? = null

    @SerializedName("Type")
    @Expose
    val type: String? = null

    @SerializedName("FromUserID")
    @Expose
    val fromUserID: String? = null

    @SerializedName("ID")
    @Expose
    val iD: String? = null

    /**
     * This is the same key as the Long SeminarId in the ARS question-set class, so its type
     * depends on which class the payload is parsed into.
     */
    @SerializedName("SeminarId")
    @Expose
    val seminarId: String? = null
}
