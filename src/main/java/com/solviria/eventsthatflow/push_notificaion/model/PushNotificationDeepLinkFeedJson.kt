/*
 * Holds a feed push payload for Gson whose seminar and thread IDs are primitive Longs starting at
 * 0.
 */
package com.solviria.eventsthatflow.push_notificaion.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PushNotificationDeepLinkFeedJson {
    @SerializedName("SeminarId")
    @Expose
    var seminarId: Long = 0

    @SerializedName("DeepLink")
    @Expose
    var deepLink: String? = null

    /**
     * Non-null and starting empty, so a payload without "Type" gives an empty string here while
     * the other classes give null.
     */
    @SerializedName("Type")
    @Expose
    var type = ""

    @SerializedName("FromUserID")
    @Expose
    var fromUserID: String? = null

    @SerializedName("ID")
    @Expose
    var iD: String? = null

    @SerializedName("ThreadID")
    @Expose
    var threadID: Long = 0
}
