/*
 * Builds a GetQuickBookUseCase for Koin, filling its three constructor parameters from the scope
 * by type; the definition parameters are ignored.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.GetQuickBookUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetQuickBookUseCaseDefinition : Function2<Scope, DefinitionParameters, GetQuickBookUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetQuickBookUseCase {
        return GetQuickBookUseCase(scope.get(), scope.get(), scope.get())
    }
}
