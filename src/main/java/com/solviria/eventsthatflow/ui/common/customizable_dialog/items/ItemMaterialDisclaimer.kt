/*
 * Mutable holder for a disclaimer page: HTML text, tint colours, and back and accept callbacks.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

data class ItemMaterialDisclaimer(
    var webViewText: String? = null,
    var colorRes: Int? = null,
    var appearanceColor: Int? = null,
    var backAction: (() -> Unit)? = null,
    var acceptAction: (() -> Unit)? = null
)
