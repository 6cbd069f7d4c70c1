/*
 * Models a single note or bookmark, with every field optional. The type is a raw string, so it
 * matches ContentNoteTypes.value (for example "Bookmark"), not the enum constant's name.
 */
package com.solviria.eventsthatflow.data.api.model.content

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ContentNoteModelApi (
        @SerializedName("ContentNoteID")
        val contentNoteId: Long? = null,
        @SerializedName("ContentNoteType")
        val contentNoteType: String? = null,
        @SerializedName("ContentNoteText")
        val contentNoteText: String? = null,
        @SerializedName("AddedDateTime")
        val addedDateTime: Date? = null,
        @SerializedName("SlidePlayerSlideID")
        val slidePlayerSlideID: Long? = null
)
