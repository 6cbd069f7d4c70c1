/*
 * Holds the settings for a bottom sheet's bottom button, whose text may be given as Spanned or as
 * a resource id.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.text.Spanned

data class BottomSheetMenuParent(
    var bottomButtonText: Spanned? = null,
    var bottomButtonTextRes: Int? = null,
    var bottomButtonColor: Int? = null,
    var isBottomButtonRequired: Boolean? = true,
    var bottomButtonAction: (() -> Unit)? = null
)
