/*
 * Mutable holder for one material row; `processMaterial` prefers `material` values over
 * `activityItem`, and `colorRes` overrides `appearanceColor`.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import com.solviria.eventsthatflow.domain.model.ActivityItem
import com.solviria.eventsthatflow.ui.component.material.MaterialItemViewModel

data class ItemMaterial(
    var material: MaterialItemViewModel? = null,
    var colorRes: Int? = null,
    var appearanceColor: Int? = null,
    var groupOrdinal: Int? = null,
    var activityItem: ActivityItem? = null,
)
