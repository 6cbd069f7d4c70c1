/*
 * Resolves the GiphyRemoteDataSource from the Koin container reachable through the given
 * component, using the stored qualifier and parameters.
 */
package com.solviria.eventsthatflow.ui.component.conversation.chat

import android.content.ComponentCallbacks
import com.solviria.eventsthatflow.data.repository.datasource.giphy.GiphyRemoteDataSource
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InjectGiphyRemoteDataSource(private val callbacks: ComponentCallbacks,
                                           private val qualifier: Qualifier?,
                                           private val parameters: ParametersDefinition?
) : () -> GiphyRemoteDataSource {
	override fun invoke(): GiphyRemoteDataSource {
		// Every invoke does a new lookup, and the Koin definition decides whether the same
		// instance returns, so callers can cache it.
		return callbacks.getKoin().get(
			GiphyRemoteDataSource::class, qualifier, parameters
		)
	}
}
