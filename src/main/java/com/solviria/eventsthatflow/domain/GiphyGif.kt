/*
 * Holds one GIF's metadata, nesting its uploader as a GiphyUser and its renditions as GiphyImages,
 * with every field nullable.
 */
package com.solviria.eventsthatflow.domain

data class GiphyGif(
    val type: String?,
    val id: String?,
    val slug: String?,
    val url: String?,
    val bitlyUrl: String?,
    val embedUrl: String?,
    val username: String?,
    val source: String?,
    val rating: String?,
    val contentUrl: String?,
    val user: GiphyUser?,
    val sourceTld: String?,
    val sourcePostUrl: String?,
    val updateDatetime: String?,
    val createDatetime: String?,
    val importDatetime: String?,
    val trendingDatetime: String?,
    val images: GiphyImages?,
    val title: String?
)
