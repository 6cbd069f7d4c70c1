/*
 * Supplies Koin with a GetAllSeminarMaterialsUseCase, filling its two constructor parameters from
 * the scope by their types and ignoring the definition parameters.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.GetAllSeminarMaterialsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetAllSeminarMaterialsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetAllSeminarMaterialsUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAllSeminarMaterialsUseCase {
        return GetAllSeminarMaterialsUseCase(scope.get(), scope.get())
    }
}
