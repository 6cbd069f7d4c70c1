/*
 * Same fields as OriginalStillGiphy but a distinct type, so instances never compare equal.
 */
package com.solviria.eventsthatflow.domain

data class PreviewGifGiphy(
    val url: String?,
    val width: String?,
    val height: String?
)
