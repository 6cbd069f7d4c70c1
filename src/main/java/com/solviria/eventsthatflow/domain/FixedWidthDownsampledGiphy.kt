package com.solviria.eventsthatflow.domain

data class FixedWidthDownsampledGiphy(
    val url: String?,
    val width: String?,
    val height: String?,
    val size: String?,
    val webp: String?,
    val webpSize: String?
)
