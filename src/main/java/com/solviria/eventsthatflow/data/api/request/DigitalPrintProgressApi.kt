/*
 * Mutable Gson payload whose nullable var fields all default to null.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName

data class DigitalPrintProgressApi(
    @SerializedName("ActionType")
    var actionType: String? = null,

    @SerializedName("DigitalPrintId")
    var digitalPrintId: Long? = null,

    @SerializedName("ActionUserId")
    var userId: Long? = null,

    @SerializedName("Progress")
    var progress: Double? = null
)
