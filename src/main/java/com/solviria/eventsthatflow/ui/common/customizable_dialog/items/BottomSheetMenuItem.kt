/*
 * Holds the settings for one bottom-sheet menu row: name and subtext come as Spanned text or a
 * resource id, plus colors, action and grouping.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.text.Spanned

data class BottomSheetMenuItem(
    var itemName: Spanned? = null,
    var itemNameRes: Int? = null,
    var itemColor: Int? = null,
    var itemFont: Int? = null,
    var itemBackgroundColor: Int? = null,
    var itemSubtext: Spanned? = null,
    var itemSubtextRes: Int? = null,
    var isButton: Boolean = false,
    var itemAction: (() -> Unit)? = null,
    var groupOrdinal: Int? = -1,
    var isGroupHeader: Boolean = false
)
