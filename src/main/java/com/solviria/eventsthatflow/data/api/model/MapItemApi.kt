/*
 * Gson model of a map entry: text headers, plain and HTML descriptions, an image path, four corner
 * latitude/longitude pairs and a level.
 */
package com.solviria.eventsthatflow.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Corners run clockwise from top-left to bottom-left, each as a nullable Float pair, so a reader
 * must handle any missing corner; the text fields are non-null Kotlin types, while mapId and level
 * are nullable.
 */
class MapItemApi(
    @SerializedName("MapID")
    val mapId: Long?,

    @SerializedName("Name")
    val name: String,

    @SerializedName("MenuHeader")
    val menuHeader: String,

    @SerializedName("SubHeader")
    val subHeader: String,

    @SerializedName("DisplayHeader")
    val displayHeader: String,

    @SerializedName("Description")
    val description: String,

    @SerializedName("DescriptionHTML")
    val descriptionHTML: String,

    @SerializedName("ImagePath")
    val imagePath: String,

    @SerializedName("TopLeftLat")
    val topLeftLat: Float?,

    @SerializedName("TopLeftLng")
    val topLeftLng: Float?,

    @SerializedName("TopRightLat")
    val topRightLat: Float?,

    @SerializedName("TopRightLng")
    val topRightLng: Float?,

    @SerializedName("BottomRightLat")
    val bottomRightLat: Float?,

    @SerializedName("BottomRightLng")
    val bottomRightLng: Float?,

    @SerializedName("BottomLeftLat")
    val bottomLeftLat: Float?,

    @SerializedName("BottomLeftLng")
    val bottomLeftLng: Float?,

    @SerializedName("Level")
    val level: Int?
)
