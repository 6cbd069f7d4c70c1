/*
 * Lists teleconference modes with numeric codes and names; ZOOM and WEB_EX reuse
 * TeleconferenceTypes codes.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class TeleconferenceEntityTypes(val itemValue: Int, val itemName: String) {
    DISABLED(10, "Disabled"),
    MANUAL(20, "Manual"),
    DEFAULT(25, "Default"),
    ZOOM(30, "Zoom"),
    WEB_EX(40, "WebEx")
}
