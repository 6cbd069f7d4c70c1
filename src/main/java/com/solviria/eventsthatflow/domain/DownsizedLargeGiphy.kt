/*
 * Same nullable String fields as DownsizedGiphy, but a separate type, so instances never compare
 * equal.
 */
package com.solviria.eventsthatflow.domain

data class DownsizedLargeGiphy(
    val url: String?,
    val width: String?,
    val height: String?,
    val size: String?
)
