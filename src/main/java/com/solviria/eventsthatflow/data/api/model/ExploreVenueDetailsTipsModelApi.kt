/*
 * Tips block of a venue detail, holding the tip groups from the JSON "groups" key.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class ExploreVenueDetailsTipsModelApi(
    @SerializedName("groups") val tipsGroupList: List<ExploreVenueDetailsTipsGroupModelApi>?
)
