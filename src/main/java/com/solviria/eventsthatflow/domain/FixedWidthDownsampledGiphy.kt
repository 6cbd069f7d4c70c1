package com.solviria.eventsthatflow.domain

/**
 * A Giphy rendition; every value is a nullable string, as Giphy sends it.
 */
data class FixedWidthDownsampledGiphy(
    val url: String?,
    val width: String?,
    val height: String?,
    val size: String?,
    val webp: String?,
    val webpSize: String?
)
