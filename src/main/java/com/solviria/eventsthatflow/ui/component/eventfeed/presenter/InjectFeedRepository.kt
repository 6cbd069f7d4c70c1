/*
 * A function object that obtains FeedRepository through the Koin instance of thisInject, so the
 * dependency is resolved only when invoked.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.domain.repository.FeedRepository
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Resolves FeedRepository from the Koin root scope on demand.
class InjectFeedRepository(
        val thisInject: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: (() -> DefinitionParameters)?
) : () -> FeedRepository {
    /**
     * Each call repeats the lookup; qualifier and parameter factory pass through unchanged, with
     * null qualifier meaning the unqualified definition.
     */
    override fun invoke(): FeedRepository {
        return thisInject.getKoin()._scopeRegistry.rootScope.get(FeedRepository::class, qualifier, parameters)
    }
}
