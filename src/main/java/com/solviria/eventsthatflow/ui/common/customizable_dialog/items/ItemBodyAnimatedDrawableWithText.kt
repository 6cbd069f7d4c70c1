/*
 * Holds the config for the animated-drawable item: a message and a title, each as Spanned text or
 * a string resource id, optional color resources, and a drawable resource.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.text.Spanned

data class ItemBodyAnimatedDrawableWithText(
    var messageText: Spanned? = null,
    var messageTextRes: Int? = null,
    var messageTextColor: Int? = null,
    var titleText: Spanned? = null,
    var titleTextRes: Int? = null,
    var titleTextColor: Int? = null,
    var drawableRes: Int? = null
)
