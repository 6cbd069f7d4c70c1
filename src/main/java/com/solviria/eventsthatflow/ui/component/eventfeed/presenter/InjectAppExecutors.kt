/*
 * A function object that looks up AppExecutors again through the Koin instance of thisInject each
 * time it is invoked.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.di.AppExecutors
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Resolves AppExecutors from the Koin root scope on demand.
class InjectAppExecutors(
        val thisInject: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: (() -> DefinitionParameters)?
) : () -> AppExecutors {
    /**
     * A null qualifier selects the unqualified definition, and the parameter factory is handed to
     * Koin as given.
     */
    override fun invoke(): AppExecutors {
        return thisInject.getKoin()._scopeRegistry.rootScope.get(AppExecutors::class, qualifier, parameters)
    }
}
