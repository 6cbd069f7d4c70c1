/*
 * Holds one podcast entry's metadata, media URLs and timestamps as mutable fields, most of them
 * nullable.
 */
package com.solviria.eventsthatflow.domain.model

/**
 * Only position is non-null and has no default, so every construction must supply it.
 */
data class Podcast(
    var id: Long?,
    var podcastID: Long?,
    var name: String?,
    var description: String?,
    var descriptionHTML: String?,
    var ordinal: Int?,
    var duration: Long?,
    var isVideo: Boolean?,
    var downloadUrl: String?,
    var streamingUrl: String?,
    var addedDateTime: String?,
    var lastModifiedDateTime: String?,
    var position: Double,
    var disclaimer: String?
    )



{
}
