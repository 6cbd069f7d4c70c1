/*
 * Every field is a nullable String, dimensions and size included, so parse before arithmetic.
 */
package com.solviria.eventsthatflow.domain

data class DownsizedGiphy(
    val url: String?,
    val width: String?,
    val height: String?,
    val size: String?,
)
