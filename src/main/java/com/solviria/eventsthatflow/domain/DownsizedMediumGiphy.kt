/*
 * Same fields as DownsizedLargeGiphy; converting between them means copying each field explicitly.
 */
package com.solviria.eventsthatflow.domain

data class DownsizedMediumGiphy(
    val url: String?,
    val width: String?,
    val height: String?,
    val size: String?
)
