/*
 * Gson reply to an elective registration: the affected item, when present, and a result type
 * string.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class EventElectiveRegisterModelApi {
    @SerializedName("EventElectiveItem")
    var eventElectiveItem: EventElectiveItemModelApi? = null

    /**
     * Stays empty if the reply lacks this key, because Gson keeps the constructor default.
     */
    @SerializedName("EventElectiveRegisterResultType")
    var eventElectiveRegisterResultType: String = ""
}
