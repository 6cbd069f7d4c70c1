/*
 * Room placement on a map as a rectangle from top-left and bottom-right corners plus a center
 * point; each coordinate is a nullable Float.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

data class RoomOnMapInfoApi(
    @SerializedName("TopLeftX")
    val topLeftX: Float?,
    @SerializedName("TopLeftY")
    val topLeftY: Float?,

    @SerializedName("BottomRightX")
    val bottomRightX: Float?,
    @SerializedName("BottomRightY")
    val bottomRightY: Float?,

    @SerializedName("CenterX")
    val centerX: Float?,
    @SerializedName("CenterY")
    val centerY: Float?
)
