package com.solviria.eventsthatflow.domain.model

/**
 * A venue map: its image and the coordinates of its four corners.
 */
data class MapItem(
    val id: Long?,
    val name: String?,
    val menuHeader: String?,
    val subHeader: String?,
    val displayHeader: String?,
    val description: String?,
    val descriptionHTML: String?,
    val imagePath: String?,
    val topLeftLat: Float?,
    val topLeftLng: Float?,
    val topRightLat: Float?,
    val topRightLng: Float?,
    val bottomRightLat: Float?,
    val bottomRightLng: Float?,
    val bottomLeftLat: Float?,
    val bottomLeftLng: Float?,
    val level: Int?
)
