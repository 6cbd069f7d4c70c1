/*
 * Acts as a deferred getter for GetConnectionUseCase, resolving it from Koin's root scope with the
 * saved qualifier and parameters.
 */
package com.solviria.eventsthatflow.ui.component.sessiondetails

import com.solviria.eventsthatflow.domain.interactor.GetConnectionUseCase
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GetConnectionUseCaseProvider(
        private val component: KoinComponent, private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Function0<GetConnectionUseCase> {
    /**
     * Nothing is cached here, so every call goes back to Koin.
     */
    override fun invoke(): GetConnectionUseCase {
        return component.getKoin()._scopeRegistry.rootScope.get(GetConnectionUseCase::class, qualifier, parameters)
    }

}
