/*
 * Produces GetSessionEventModelUseCase lazily by querying Koin's root scope, using the qualifier
 * and parameters captured when the provider is built.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.domain.interactor.schedule.GetSessionEventModelUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GetSessionEventModelUseCaseProvider(
        private val component: KoinComponent, private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Function0<GetSessionEventModelUseCase> {
    /**
     * Reads Koin's scope registry directly, so the component's own scope is bypassed.
     */
    override fun invoke(): GetSessionEventModelUseCase {
        return component.getKoin()._scopeRegistry.rootScope.get(GetSessionEventModelUseCase::class, qualifier, parameters)
    }

}
