/*
 * Builds a GetHomeScreenUseCase for Koin, filling both constructor parameters from the scope by
 * type and leaving the definition parameters unused.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.home.GetHomeScreenUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetHomeScreenUseCaseDefinition : Function2<Scope, DefinitionParameters, GetHomeScreenUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetHomeScreenUseCase {
        return GetHomeScreenUseCase(scope.get(), scope.get())
    }
}
