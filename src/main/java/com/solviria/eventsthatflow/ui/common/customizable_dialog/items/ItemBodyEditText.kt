/*
 * Holds optional hint and body settings for an edit-text dialog item; each text can be a Spanned
 * or a resource id.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.text.Spanned

@Suppress("MemberVisibilityCanBePrivate")
data class ItemBodyEditText (
    var hintText: Spanned? = null,
    var hintTextRes: Int? = null,
    var hintTextColor: Int? = null,
    var bodyText: Spanned? = null,
    var bodyTextRes: Int? = null,
    var bodyTextColor: Int? = null,
)
