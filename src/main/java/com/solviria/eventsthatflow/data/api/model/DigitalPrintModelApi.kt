package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Wrapper for a response whose JSON nests the digital print under "DigitalPrint"; that key may be
 * absent, giving null.
 */
data class DigitalPrintModelApi(
    @SerializedName("DigitalPrint") val digitalPrint: DigitalPrintApi?
)
