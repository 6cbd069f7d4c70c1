/*
 * Holds url, mp4 and webp references, each with a size field, plus dimensions, all nullable
 * Strings.
 */
package com.solviria.eventsthatflow.domain

data class FixedHeightGiphy(
    val url: String?,
    val width: String?,
    val height: String?,
    val size: String?,
    val mp4: String?,
    val mp4_size: String?,
    val webp: String?,
    val webpSize: String?,
)
