/*
 * An RxJava error handler that logs the throwable and then runs the onError callback when one is
 * given.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import com.solviria.eventsthatflow.utils.L
import io.reactivex.functions.Consumer

internal class PermissionErrorConsumer<T>(private val onError: (() -> Unit)?) : Consumer<Throwable> {
	override fun accept(e: Throwable) {
		L.e(e)
		onError?.invoke()
	}
}
