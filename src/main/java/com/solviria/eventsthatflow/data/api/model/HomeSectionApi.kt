/*
 * Describes one home screen section from the API, filled by Gson through the SerializedName keys,
 * with ContentType arriving as sectionType and Materials and Links carrying nested items. As a
 * plain class, it has no generated equals or copy.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

class HomeSectionApi(
    @SerializedName("HomeSectionID")        val homeSectionId: Long,
    @SerializedName("EventID")              val eventId: Long?,
    @SerializedName("Ordinal")              val ordinal: Int?,
    @SerializedName("Title")                val title: String?,
    @SerializedName("ContentType")          val sectionType: String?,
    @SerializedName("TextHtml")             val textHtml: String?,
    @SerializedName("SeminarID")            val seminarId: Long?,
    @SerializedName("Materials")            val materials: List<SeminarModalityModelApi>?,
    @SerializedName("Links")                val links: List<HomeSectionLinkModelApi>?
)
