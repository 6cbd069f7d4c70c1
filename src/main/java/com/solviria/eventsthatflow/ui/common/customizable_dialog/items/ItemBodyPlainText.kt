/*
 * Describes a plain text dialog item: its text, optional color resource, optional gravity and
 * optional click action.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.text.Spanned

@Suppress("MemberVisibilityCanBePrivate")
data class ItemBodyPlainText (
    var text: Spanned? = null,
    var textRes: Int? = null,
    var textColorRes: Int? = null,
    var gravitySetting: Int? = null,
    var action: (() -> Unit)? = null
)
