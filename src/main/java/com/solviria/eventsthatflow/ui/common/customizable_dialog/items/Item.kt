/*
 * Pairs an item type code with a config object of any type.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

data class Item(
    var itemType: Int?,
    var config: Any?
)
