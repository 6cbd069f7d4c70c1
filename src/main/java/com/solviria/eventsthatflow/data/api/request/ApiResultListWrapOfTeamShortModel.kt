/*
 * Gson builds this through its no-argument constructor, so items stays the empty list when the
 * response has no "Items" key.
 */
package com.solviria.eventsthatflow.data.api.request

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.TeamShortModelApi

/**
 * The teams list as the API wraps it, under "Items".
 */
class ApiResultListWrapOfTeamShortModel {
    @SerializedName("Items")
    var items: List<TeamShortModelApi> = emptyList()
}
