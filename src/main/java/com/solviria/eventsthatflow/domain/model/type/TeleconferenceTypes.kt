/*
 * Holds only ZOOM and WEB_EX, with the codes and names used in TeleconferenceEntityTypes.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class TeleconferenceTypes(val itemValue: Int, val itemName: String) {
    ZOOM(30, "Zoom"),
    WEB_EX(40, "WebEx")
}
