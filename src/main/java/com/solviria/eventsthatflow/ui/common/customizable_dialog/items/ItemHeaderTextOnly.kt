/*
 * Holds the title content and colour options for a header that has no image.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.text.Spanned

data class ItemHeaderTextOnly(
        var title: Spanned? = null,
        var titleRes: Int? = null,
        var titleColorRes: Int? = null,
        var titleColorInt: Int? = null)
