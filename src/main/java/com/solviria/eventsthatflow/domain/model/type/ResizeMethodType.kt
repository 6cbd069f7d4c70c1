/*
 * Lists resize methods, each pairing a string name with a numeric code starting at 0.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class ResizeMethodType(val itemName: String, val itemValue: Int) {
    USE_PADDINGS(itemName = "UsePaddings", itemValue = 0),
    CROP(itemName = "Crop", itemValue = 1),
    NONE(itemName = "None", itemValue = 2),
}
