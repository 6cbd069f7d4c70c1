/*
 * Gson fills these fields by reflection and accepts either the capitalised or the lower-case key
 * for each.
 */
package com.solviria.eventsthatflow.push_notificaion.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model for the "notification" entry of a push's data: the type that picks the handling and
 * the text shown. Absent keys keep their empty defaults.
 */
class PushNotificationJson {
    @SerializedName(value = "Type", alternate = ["type"])
    @Expose
    var type: String = ""

    @SerializedName(value = "Title", alternate = ["title"])
    @Expose
    var title: String = ""

    @SerializedName(value = "Body", alternate = ["body"])
    @Expose
    var body: String = ""
}
