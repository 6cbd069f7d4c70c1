/*
 * Holds a material push payload for Gson: the shared ID, type, deep link and sender keys plus the
 * modality entity and open-modality keys, all as nullable Strings.
 */
package com.solviria.eventsthatflow.push_notificaion.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PushNotificationDeepLinkMaterial {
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
     * The same two modality keys appear in the custom deep-link class, where they are also
     * nullable Strings.
     */
    @SerializedName("ModalityEntityID")
    @Expose
    val modalityEntityID: String? = null

    @SerializedName("OpenModality")
    @Expose
    val openModality: String? = null
}
