/*
 * A Runnable whose run does nothing, so scheduling it has no effect.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

internal object LoadTendingGifsTask : Runnable {
	override fun run() = Unit
}
