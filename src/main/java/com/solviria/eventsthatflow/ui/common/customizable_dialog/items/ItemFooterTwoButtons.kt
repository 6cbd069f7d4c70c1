/*
 * Holds the text, colour and click callback for each of the two footer buttons. Only the right
 * button also takes rightButtonColorInt alongside its colour resource.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.text.Spanned

data class ItemFooterTwoButtons(
    var leftButtonText: Spanned? = null,
    var leftButtonTextRes: Int? = null,
    var leftButtonColorRes: Int? = null,
    var leftAction: (() -> Unit)? = null,
    var rightButtonText: Spanned? = null,
    var rightButtonTextRes: Int? = null,
    var rightButtonColorRes: Int? = null,
    var rightButtonColorInt: Int? = null,
    var rightAction: (() -> Unit)? = null,
)
