package com.solviria.eventsthatflow.domain

data class FixedWidthSmallGiphy(
    val url: String?,
    val width: String?,
    val height: String?,
    val size: String?,
    val mp4: String?,
    val mp4Size: String?,
    val webp: String?,
    val webpSize: String?
)
