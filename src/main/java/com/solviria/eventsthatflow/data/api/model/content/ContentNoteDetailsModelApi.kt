/*
 * Bundles an optional content note with an optional seminar summary and content link, each read
 * from its own JSON key and null when absent.
 */
package com.solviria.eventsthatflow.data.api.model.content

import com.google.gson.annotations.SerializedName
import com.solviria.eventsthatflow.data.api.model.ContentLinkApi
import com.solviria.eventsthatflow.data.api.model.SeminarShortInfoModelApi

data class ContentNoteDetailsModelApi(
        @SerializedName("ContentNote")
        val contentNote: ContentNoteModelApi? = null,
        @SerializedName("Seminar")
        val seminarShort: SeminarShortInfoModelApi? = null,
        @SerializedName("ContentLink")
        val contentLink: ContentLinkApi? = null
)
