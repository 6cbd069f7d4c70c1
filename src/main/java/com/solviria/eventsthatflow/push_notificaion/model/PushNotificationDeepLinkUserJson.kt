/*
 * Holds a user push payload for Gson, with nullable String values for the shared keys.
 */
package com.solviria.eventsthatflow.push_notificaion.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PushNotificationDeepLinkUserJson {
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
     * A primitive Long starting at 0, so a payload without "User_id" reads as user 0. The
     * conversation class reads this key as a nullable String instead.
     */
    @SerializedName("User_id")
    @Expose
    val userId: Long = 0

}
