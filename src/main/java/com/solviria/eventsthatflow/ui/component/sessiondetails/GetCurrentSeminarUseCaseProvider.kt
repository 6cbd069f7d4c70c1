/*
 * Resolves GetCurrentSeminarUseCase through Koin's root scope on each call, so building the
 * provider does not need the definition.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.domain.interactor.GetCurrentSeminarUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GetCurrentSeminarUseCaseProvider(
        private val component: KoinComponent, private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Function0<GetCurrentSeminarUseCase> {
    /**
     * Whether the result is shared across calls depends on how the use case is declared in Koin.
     */
    override fun invoke(): GetCurrentSeminarUseCase {
        return component.getKoin()._scopeRegistry.rootScope.get(GetCurrentSeminarUseCase::class, qualifier, parameters)
    }

}
