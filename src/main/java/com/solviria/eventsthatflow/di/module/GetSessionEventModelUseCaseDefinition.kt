/*
 * Koin definition that builds a GetSessionEventModelUseCase from three unqualified lookups in the
 * given scope; the DefinitionParameters argument is ignored, so callers cannot pass runtime values
 * through to this use case.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.schedule.GetSessionEventModelUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSessionEventModelUseCaseDefinition : Function2<Scope, DefinitionParameters, GetSessionEventModelUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSessionEventModelUseCase = GetSessionEventModelUseCase(scope.get(
        null,
        null), scope.get(
        null,
        null), scope.get(
        null,
        null))
}
