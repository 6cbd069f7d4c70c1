/*
 * Two upgrade message kinds, each paired with a name and a code.
 */
package com.solviria.eventsthatflow.domain.model.type

enum class CompanyUpgradeMessageTypes(val itemName: String, val itemValue: Int) {
    FORCE_UPGRADE("ForceUpgrade", 1),
    WARNING("Warning", 2)
}
