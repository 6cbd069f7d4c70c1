/*
 * Builds a new staggered grid on each call, horizontal so its two spans form two rows.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import androidx.recyclerview.widget.StaggeredGridLayoutManager

internal object GifyLayoutManagerFactory : () -> StaggeredGridLayoutManager {
	override fun invoke() = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
}
