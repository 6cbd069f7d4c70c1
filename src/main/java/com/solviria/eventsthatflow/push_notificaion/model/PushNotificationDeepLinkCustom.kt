/*
 * Combines in one Gson model the keys carried by the other deep-link payloads (thread, material
 * modality, room reservation, question set, seminar and home-section material) plus a custom link.
 * Keys the JSON lacks keep their starting values: null for the nullable properties and 0 for the
 * two Long counters.
 */
package com.solviria.eventsthatflow.push_notificaion.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PushNotificationDeepLinkCustom {
    @SerializedName("EventId")
    @Expose
    val eventId: Long? = null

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
    val id: String? = null

    /**
     * A primitive Long, so a missing key yields 0 rather than null, and callers cannot tell an
     * absent user from user 0.
     */
    @SerializedName("User_id")
    @Expose
    val userId: Long = 0

    /**
     * Also primitive and starting at 0, but declared var, so it can be reassigned after parsing,
     * unlike the read-only properties around it.
     */
    @SerializedName("ThreadID")
    @Expose
    var threadID: Long = 0

    @SerializedName("ModalityEntityID")
    @Expose
    val modalityEntityID: String? = null

    @SerializedName("OpenModality")
    @Expose
    val openModality: String? = null

    @SerializedName("CustomLink")
    @Expose
    val customLink: String? = null

    @SerializedName("RoomReservationUserId")
    @Expose
    val roomReservationUserId: String? = null

    @SerializedName("QuestionSetId")
    @Expose
    var questionSetId: String? = null

    @SerializedName("SeminarId")
    @Expose
    var seminarId: Long? = null

    @SerializedName("SeminarWheelCode")
    @Expose
    var seminarWheelCode: String? = null

    @SerializedName("HomeSectionMaterialId")
    @Expose
    var homeSectionMaterialId: String? = null

}
