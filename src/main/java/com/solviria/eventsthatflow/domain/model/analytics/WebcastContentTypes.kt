/*
 * Pairs each webcast content kind with a display name and a numeric value.
 */
package com.solviria.eventsthatflow.domain.model.analytics

enum class WebcastContentTypes(val itemName: String, val itemValue: Int) {
    PRESENTATION("Presentation", 1),
    DIGITAL_PRINT("DigitalPrint", 2)
}
