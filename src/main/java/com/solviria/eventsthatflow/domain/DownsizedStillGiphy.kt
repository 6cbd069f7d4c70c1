/*
 * Only url and dimensions, with no size field, each a nullable String.
 */
package com.solviria.eventsthatflow.domain

data class DownsizedStillGiphy(
    val url: String?,
    val width: String?,
    val height: String?,
)
