package com.solviria.eventsthatflow.domain

/**
 * A Giphy rendition; every value is a nullable string, as Giphy sends it.
 */
data class FixedWidthGiphy(
    val url: String?,
    val width: String?,
    val height: String?,
    val size: String?,
    val mp4: String?,
    val mp4Size: String?,
    val webp: String?,
    val webpSize: String?
)
