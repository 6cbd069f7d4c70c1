/*
 * Holds an mp4 value, its size and dimensions, all as unparsed nullable strings.
 */
package com.solviria.eventsthatflow.domain

data class PreviewGiphy(
    val mp4: String?,
    val mp4Size: String?,
    val width: String?,
    val height: String?
)
