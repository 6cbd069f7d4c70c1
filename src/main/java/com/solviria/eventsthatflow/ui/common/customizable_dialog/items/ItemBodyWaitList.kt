/*
 * Holds settings for a wait list dialog item: message text or resource, message color, title
 * resource and inLineCount.
 */
package com.solviria.eventsthatflow.ui.common.customizable_dialog.items

import android.text.Spanned

data class ItemBodyWaitList(
    var messageText: Spanned? = null,
    var messageTextRes: Int? = null,
    var messageTextColor: Int? = null,
    var messageTitleTextRes: Int? = null,
    var inLineCount: Int? = null
)
