/*
 * Groups notes and bookmarks into two lists of the same model; either list is mutable and may be
 * null.
 */
package com.solviria.eventsthatflow.data.api.model.content

import com.google.gson.annotations.SerializedName

data class ContentNoteCompositeModelApi (
        @SerializedName("Notes")
        var notes: List<ContentNoteModelApi>? = emptyList(),
        @SerializedName("Bookmarks")
        var bookmarks: List<ContentNoteModelApi>? = emptyList()
)
