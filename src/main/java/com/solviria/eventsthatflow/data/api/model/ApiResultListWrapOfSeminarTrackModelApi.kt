/*
 * Wraps the seminar tracks found under a result's "Items" key.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class ApiResultListWrapOfSeminarTrackModelApi(
    @SerializedName("Items")
    val items: List<SeminarTrackModelApi>
)
