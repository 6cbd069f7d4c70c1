/*
 * Holds one still image's link and its width and height, all as nullable text.
 */
package com.solviria.eventsthatflow.domain

data class FixedWidthStillGiphy(
    val url: String?,
    val width: String?,
    val height: String?
)
