/*
 * Gson-mapped wrapper for a list of content note details under JSON key "Items".
 */
package com.solviria.eventsthatflow.data.api.model.content

import com.google.gson.annotations.SerializedName

data class ListWrapOfContentNoteDetailsModelApi(
    @SerializedName("Items")
    val items: List<ContentNoteDetailsModelApi>? = emptyList()
)
