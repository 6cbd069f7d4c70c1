/*
 * Describes a dialog row with a required image resource and an optional title and body.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.text.Spanned

data class ItemImageText(
        var titleText: Spanned? = null,
        var textTitleRes: Int?,
        var text: Spanned? = null,
        var textRes: Int?,
        var imageRes: Int)
