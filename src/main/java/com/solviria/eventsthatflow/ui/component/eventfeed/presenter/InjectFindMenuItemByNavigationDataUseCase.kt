/*
 * A function object that obtains FindMenuItemByNavigationDataUseCase through the Koin instance of
 * thisInject, deferring resolution until it is invoked.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.domain.interactor.FindMenuItemByNavigationDataUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Resolves FindMenuItemByNavigationDataUseCase from the Koin root scope on demand.
class InjectFindMenuItemByNavigationDataUseCase(
        val thisInject: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: (() -> DefinitionParameters)?
) : () -> FindMenuItemByNavigationDataUseCase {
    /**
     * Every invocation performs a fresh lookup, forwarding the stored qualifier and parameter
     * factory; whether the same instance returns depends on the Koin definition.
     */
    override fun invoke(): FindMenuItemByNavigationDataUseCase {
        return thisInject.getKoin()._scopeRegistry.rootScope.get(FindMenuItemByNavigationDataUseCase::class, qualifier, parameters)
    }
}
