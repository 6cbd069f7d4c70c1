/*
 * Supplies Koin with a GetSeminarItemsUseCase whose two constructor parameters are resolved from
 * the scope by type, without reading the definition parameters.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.GetSeminarItemsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetSeminarItemsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetSeminarItemsUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSeminarItemsUseCase {
        return GetSeminarItemsUseCase(scope.get(), scope.get())
    }
}
