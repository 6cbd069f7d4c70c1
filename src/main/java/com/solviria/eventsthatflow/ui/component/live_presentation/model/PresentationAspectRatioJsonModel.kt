/*
 * Holds a presentation's aspect ratio as width and height integers, which Gson reads from the
 * AspectRatioWidth and AspectRatioHeight JSON keys.
 */
package com.solviria.eventsthatflow.ui.component.live_presentation.model

import com.google.gson.annotations.SerializedName

data class PresentationAspectRatioJsonModel(
    @SerializedName("AspectRatioWidth")
    val widthRatio: Int,
    @SerializedName("AspectRatioHeight")
    val heightRatio: Int,
)
