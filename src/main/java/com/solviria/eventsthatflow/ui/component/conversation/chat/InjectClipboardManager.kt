/*
 * Resolves the ClipboardManager from the Koin container reachable through the given component,
 * using the stored qualifier and parameters.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.content.ClipboardManager
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InjectClipboardManager(private val callbacks: ComponentCallbacks,
                                      private val qualifier: Qualifier?,
                                      private val parameters: ParametersDefinition?
) : () -> ClipboardManager {
	override fun invoke(): ClipboardManager {
		// Every invoke does a new lookup, and the Koin definition decides whether the same
		// instance returns.
		return callbacks.getKoin().get(
			ClipboardManager::class, qualifier, parameters
		)
	}
}
