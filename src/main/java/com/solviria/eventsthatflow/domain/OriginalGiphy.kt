/*
 * Groups eight nullable strings; dimensions, sizes and frame counts stay text, so callers must
 * parse before arithmetic.
 */
package com.solviria.eventsthatflow.domain

data class OriginalGiphy(
    val width: String?,
    val height: String?,
    val size: String?,
    val frames: String?,
    val mp4: String?,
    val mp4Size: String?,
    val webp: String?,
    val webpSize: String?
)
