/*
 * Holds a question-set push payload for Gson, with every value, IDs included, as a mutable
 * nullable String.
 */
package com.solviria.eventsthatflow.push_notificaion.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PushNotificationDeepLinkQuestionSet {
    /**
     * These IDs are Strings here but nullable Longs in the ARS question-set class, so code that
     * moves values between the two must convert them.
     */
    @SerializedName("EventId")
    @Expose
    var eventId: String? = null

    @SerializedName("SeminarId")
    @Expose
    var seminarId: String? = null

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

    @SerializedName("QuestionSetId")
    @Expose
    var questionSetId: String? = null

    /**
     * This key also appears in the custom deep-link class. When the key is absent it stays null.
     */
    @SerializedName("HomeSectionMaterialId")
    @Expose
    var homeSectionMaterialId: String? = null


}
