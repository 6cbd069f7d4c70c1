/*
 * Holds the two alternative texts, actions and save-button labels for a switch item in a
 * customizable dialog, plus its starting state.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.text.Spanned

data class ItemSwitchTextBottom(
    var textOn: Spanned? = null,
    var textOnRes: Int? = null,
    var onAction: Action? = null,
    var saveButtonTextOnRes: Int? = null,

    var textOff: Spanned? = null,
    var textOffRes: Int? = null,
    var offAction: Action? = null,
    var saveButtonTextOffRes: Int? = null,
    var isSwitchOn: Boolean
)
