package com.solviria.eventsthatflow.domain

data class FixedHeightSmallStillGiphy(
    val url: String?,
    val width: String?,
    val height: String?
)
