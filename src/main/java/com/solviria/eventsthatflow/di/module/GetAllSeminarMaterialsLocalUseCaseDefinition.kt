/*
 * Koin definition that builds a GetAllSeminarMaterialsLocalUseCase from three values resolved in
 * the given scope, each typed by its position in the constructor call with no qualifier; the
 * passed parameters go unused.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.material.GetAllSeminarMaterialsLocalUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAllSeminarMaterialsLocalUseCaseDefinition : Function2<Scope, DefinitionParameters, GetAllSeminarMaterialsLocalUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAllSeminarMaterialsLocalUseCase = GetAllSeminarMaterialsLocalUseCase(scope.get(
        null,
        null), scope.get(
        null,
        null), scope.get(
        null,
        null))
}
