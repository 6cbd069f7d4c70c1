/*
 * Holds the text, colour resource and click callback for a single-button dialog footer.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.text.Spanned

data class ItemFooterSingleButtonMiddle(
    var buttonText: Spanned? = null,
    var buttonTextRes: Int? = null,
    var buttonColorRes: Int? = null,
    var action: (() -> Unit)? = null,
)
