/*
 * Holds a conversation push payload that Gson fills from JSON, matching each property to the exact
 * key string in its annotation.
 */
package com.solviria.eventsthatflow.push_notificaion.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PushConversationJson {
    @SerializedName("ID")
    @Expose
    var id: String? = null

    @SerializedName("Type")
    @Expose
    var type: String? = null

    @SerializedName("DeepLink")
    @Expose
    var deepLink: String? = null

    @SerializedName("FromUserID")
    @Expose
    var fromUserID: String? = null

    /**
     * Unlike the other properties this one is non-null and starts as an empty string, so a payload
     * without "ConversionKey" leaves it empty rather than null.
     */
    @SerializedName("ConversionKey")
    @Expose
    var conversionKey = ""

    @SerializedName("User_id")
    @Expose
    var userId: String? = null
}
