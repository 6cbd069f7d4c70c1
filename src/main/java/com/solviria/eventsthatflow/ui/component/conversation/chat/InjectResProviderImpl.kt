/*
 * Resolves ResProviderImpl from the Koin container reachable through the given component, using
 * the stored qualifier and parameters.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.content.ComponentCallbacks
import com.solviria.eventsthatflow.resources.ResProviderImpl
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InjectResProviderImpl(private val callbacks: ComponentCallbacks,
                                     private val qualifier: Qualifier?,
                                     private val parameters: ParametersDefinition?
) : () -> ResProviderImpl {
	override fun invoke(): ResProviderImpl {
		// Every invoke does a new lookup, and the Koin definition decides whether the same
		// instance returns.
		return callbacks.getKoin().get(
			ResProviderImpl::class, qualifier, parameters
		)
	}
}
