/*
 * Carries one track's details as Gson reads them from JSON keys such as Id, Name and StreamingUrl.
 * The fields are var, so callers can change a parsed track in place. Both date-times stay raw
 * strings here and are not parsed.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * position is a non-null Double, but Gson does not enforce Kotlin nullability; a missing Position
 * key leaves 0.0.
 */
data class TrackJson (
    @SerializedName("Id") var id: Long?,
    @SerializedName("PodcastID") var podcastID: Long?,
    @SerializedName("Name") var name: String?,
    @SerializedName("Description") var description: String?,
    @SerializedName("DescriptionHTML") var descriptionHTML: String?,
    @SerializedName("Ordinal") var ordinal: Int?,
    @SerializedName("Duration") var duration: Long?,
    @SerializedName("IsVideo") var isVideo: Boolean?,
    @SerializedName("DownloadUrl") var downloadUrl: String?,
    @SerializedName("StreamingUrl") var streamingUrl: String?,
    @SerializedName("AddedDateTime") var addedDateTime: String?,
    @SerializedName("LastModifiedDateTime") var lastModifiedDateTime: String?,
    @SerializedName("Position") var position: Double,
    @SerializedName("Disclaimer") var disclaimer: String?
)
