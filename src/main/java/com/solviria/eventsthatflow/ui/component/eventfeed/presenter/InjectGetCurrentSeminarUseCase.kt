/*
 * A function object that obtains GetCurrentSeminarUseCase through the Koin instance of thisInject,
 * deferring resolution until the first invoke.
 */
package com.solviria.eventsthatflow.ui.component.eventfeed.presenter

import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Resolves GetCurrentSeminarUseCase from the Koin root scope on demand.
class InjectGetCurrentSeminarUseCase(
        val thisInject: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: (() -> DefinitionParameters)?
) : () -> GetCurrentSeminarUseCase {
    /**
     * Each invoke repeats the lookup with the stored qualifier and parameter factory; a null
     * qualifier selects the unqualified definition.
     */
    override fun invoke(): GetCurrentSeminarUseCase {
        return thisInject.getKoin()._scopeRegistry.rootScope.get(GetCurrentSeminarUseCase::class, qualifier, parameters)
    }
}
