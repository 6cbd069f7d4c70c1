package com.solviria.eventsthatflow.domain

data class FixedWidthSmallStillGiphy(
    val url: String?,
    val width: String?,
    val height: String?
)
