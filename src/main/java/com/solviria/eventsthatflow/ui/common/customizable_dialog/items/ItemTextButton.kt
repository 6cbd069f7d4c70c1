/*
 * Describes a dialog text button with its label, colours, enabled flag, selected text colour and
 * optional action.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.text.Spanned

data class ItemTextButton(
    var text: Spanned? = null,
    var textRes: Int? = null,
    var textColorRes: Int? = null,
    var backgroundColorRes: Int? = null,

    var isEnabled: Boolean,
    var action: Action? = null,
    var textColorSelectedRes: Int? = null
)
