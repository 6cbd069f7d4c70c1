package com.solviria.eventsthatflow.domain

data class FixedHeightStillGiphy(
    val url: String?,
    val width: String?,
    val height: String?
)
