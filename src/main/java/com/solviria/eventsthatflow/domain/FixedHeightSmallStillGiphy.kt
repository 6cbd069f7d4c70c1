package com.solviria.eventsthatflow.domain

/**
 * A Giphy rendition; every value is a nullable string, as Giphy sends it.
 */
data class FixedHeightSmallStillGiphy(
    val url: String?,
    val width: String?,
    val height: String?
)
