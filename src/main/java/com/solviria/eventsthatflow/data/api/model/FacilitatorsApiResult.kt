/*
 * Wraps the Facilitators JSON array, and the list defaults to empty when the class is built
 * without arguments.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class FacilitatorsApiResult(
    @SerializedName("Facilitators")
    val facilitators: List<FacilitatorModelApi> = emptyList()
)
