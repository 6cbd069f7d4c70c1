/*
 * Envelope for a TeamItem response; the team itself may be null.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class TeamItemModelApi(
    @SerializedName("TeamItem")
    val teamItem: TeamItemApi?
)
