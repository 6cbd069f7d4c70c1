/*
 * Holds nullable corner and center coordinates locating a room on a map.
 */
package com.solviria.eventsthatflow.data.entity

data class RoomOnMapInfoEntity(
    val topLeftX: Float?,
    val topLeftY: Float?,
    val bottomRightX: Float?,
    val bottomRightY: Float?,
    val centerX: Float?,
    val centerY: Float?
)
