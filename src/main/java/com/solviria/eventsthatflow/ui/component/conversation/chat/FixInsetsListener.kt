/*
 * Zeroes every system window inset, lets the view run its default inset handling with that copy,
 * and returns the zeroed insets so nothing further sees system padding.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

internal object FixInsetsListener : OnApplyWindowInsetsListener {
	override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
		val insetCompat = insets.replaceSystemWindowInsets(0, 0, 0, 0)
		ViewCompat.onApplyWindowInsets(view, insetCompat)
		return insetCompat
	}
}
