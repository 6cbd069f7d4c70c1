/*
 * Wraps the locations list the JSON sends under "Items"; defaults empty.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class SeminarLocationApiContainer(
    @SerializedName("Items")
    val items: List<SeminarLocationApi> = listOf()
)
