/*
 * Adds webp and webpSize beside url and size; every field is a nullable String.
 */
package com.solviria.eventsthatflow.domain

data class FixedHeightDownsampledGiphy(
    val url: String?,
    val width: String?,
    val height: String?,
    val size: String?,
    val webp: String?,
    val webpSize: String?,
)
