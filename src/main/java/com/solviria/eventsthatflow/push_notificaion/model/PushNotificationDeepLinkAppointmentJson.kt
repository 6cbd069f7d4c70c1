/*
 * Holds an appointment push payload for Gson, with read-only nullable properties that stay null
 * for any key the JSON omits.
 */
package com.solviria.eventsthatflow.push_notificaion.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PushNotificationDeepLinkAppointmentJson {
    @SerializedName("ID")
    @Expose
    val iD: String? = null

    @SerializedName("Type")
    @Expose
    val type: String? = null

    @SerializedName("DeepLink")
    @Expose
    val deepLink: String? = null

    @SerializedName("FromUserID")
    @Expose
    val fromUserID: String? = null

    /**
     * The custom deep-link class reads this same key, also as a nullable String.
     */
    @SerializedName("RoomReservationUserId")
    @Expose
    val roomReservationUserId: String? = null
}
