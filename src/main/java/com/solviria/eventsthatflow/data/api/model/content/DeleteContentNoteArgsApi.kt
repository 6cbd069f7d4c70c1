/*
 * Carries the ID of the content note to delete; it stays null unless it is set.
 */
package com.solviria.eventsthatflow.data.api.model.content

import com.google.gson.annotations.SerializedName

data class DeleteContentNoteArgsApi(
        @SerializedName("ContentNoteID")
        var contentNoteId: Long? = null
)
