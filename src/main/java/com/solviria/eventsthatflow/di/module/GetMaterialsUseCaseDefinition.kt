/*
 * Builds a GetMaterialsUseCase for Koin from four dependencies resolved out of the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.GetMaterialsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetMaterialsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetMaterialsUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetMaterialsUseCase {
        // Each positional get() takes its type from the matching constructor parameter, so adding
        // a parameter needs one more get() here.
        return GetMaterialsUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get())
    }
}
