/*
 * Holds a nullable url with width and height kept as strings, not numbers.
 */
package com.solviria.eventsthatflow.domain

data class OriginalStillGiphy(
    val url: String?,
    val width: String?,
    val height: String?
)
