/*
 * Bundles inbox notifications with requested connections from one response.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.response.SeminarUserResponseModelApi
import com.solviria.eventsthatflow.data.entity.InboxEntityModelApi

class InboxCompositeModelModelApi {
    /**
     * Gson calls the no-argument constructor, so a missing key leaves these empty lists in place.
     */
    @SerializedName("Notifications")
    val inbox:List<InboxEntityModelApi> = emptyList()

    @SerializedName("RequestedConnections")
    val requests:List<SeminarUserResponseModelApi> = emptyList()
}
