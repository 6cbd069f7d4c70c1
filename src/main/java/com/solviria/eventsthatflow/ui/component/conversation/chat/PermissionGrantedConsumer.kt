/*
 * An RxJava consumer that runs onSuccess only for true, so false and null are ignored.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import io.reactivex.functions.Consumer

internal class PermissionGrantedConsumer<T>(private val onSuccess: () -> Unit) : Consumer<Boolean> {
	override fun accept(granted: Boolean?) {
		if (granted == true) {
			onSuccess.invoke()
		}
	}
}
