package com.solviria.eventsthatflow.domain

/**
 * A Giphy rendition; every value is a nullable string, as Giphy sends it.
 */
data class FixedWidthSmallStillGiphy(
    val url: String?,
    val width: String?,
    val height: String?
)
