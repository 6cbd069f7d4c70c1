/*
 * Holds optional header settings: title as text or resource, image as resource or URL, colors as
 * resource ids or raw ints.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.text.Spanned

data class ItemHeader (
    var title: Spanned? = null,
    var titleRes: Int? = null,
    var titleImageRes: Int? = null,
    var titleColorRes: Int? = null,
    var imageUrl: String? = null,
    var titleColorInt: Int? = null,
    var imageColorRes: Int? = null,
    var imageColorInt: Int? = null,
)
