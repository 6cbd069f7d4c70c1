/*
 * Holds a question-set push payload decoded by Gson, where the event and seminar IDs arrive as
 * numbers and the other values stay nullable, so absent keys read as null.
 */
package com.solviria.eventsthatflow.push_notificaion.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PushNotificationDeepLinkARSQuestionSet {
    /**
     * EventId and SeminarId are nullable Longs here, while the other question-set class reads the
     * same keys as Strings.
     */
    @SerializedName("EventId")
    @Expose
    var eventId: Long? = null

    @SerializedName("SeminarId")
    @Expose
    var seminarId: Long? = null

    @SerializedName("DeepLink")
    @Expose
    var deepLink: String? = null

    @SerializedName("Type")
    @Expose
    var type: String? = null

    @SerializedName("FromUserID")
    @Expose
    var fromUserID: String? = null

    @SerializedName("ID")
    @Expose
    var iD: String? = null

    @SerializedName("Name")
    @Expose
    var name: String? = null

    @SerializedName("LastSentDate")
    @Expose
    var lastSentDate: String? = null

    @SerializedName("OpenedDate")
    @Expose
    var openedDate: String? = null

    /**
     * This key starts lowercase, unlike its neighbours, and must match the payload letter for
     * letter because Gson compares names case-sensitively.
     */
    @SerializedName("seminarARSInstanceId")
    @Expose
    var seminarARSInstanceId: String? = null

    @SerializedName("QuestionSetId")
    @Expose
    var questionSetId: String? = null

    /**
     * Stays null when the key is absent, so callers must treat null separately from false.
     */
    @SerializedName("ByQuestion")
    @Expose
    var byQuestion: Boolean? = null
}
