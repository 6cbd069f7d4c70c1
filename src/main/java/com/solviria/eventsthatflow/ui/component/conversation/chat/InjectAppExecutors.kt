/*
 * Resolves AppExecutors from the Koin container reachable through the given component, using the
 * stored qualifier and parameters.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.content.ComponentCallbacks
import com.solviria.eventsthatflow.di.AppExecutors
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InjectAppExecutors(private val callbacks: ComponentCallbacks,
                                  private val qualifier: Qualifier?,
                                  private val parameters: ParametersDefinition?
) : () -> AppExecutors {
	override fun invoke(): AppExecutors {
		// Every invoke does a new lookup, and the Koin definition decides whether the same
		// instance returns.
		return callbacks.getKoin().get(
			AppExecutors::class, qualifier, parameters
		)
	}
}
