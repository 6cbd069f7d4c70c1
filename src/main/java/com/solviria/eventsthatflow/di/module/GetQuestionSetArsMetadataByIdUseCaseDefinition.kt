/*
 * Koin definition that builds a GetQuestionSetArsMetadataByIdUseCase from two dependencies fetched
 * from the scope; each get infers its requested type from the constructor parameter it fills, so
 * no type is written.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.GetQuestionSetArsMetadataByIdUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetQuestionSetArsMetadataByIdUseCaseDefinition : Function2<Scope, DefinitionParameters, GetQuestionSetArsMetadataByIdUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetQuestionSetArsMetadataByIdUseCase = GetQuestionSetArsMetadataByIdUseCase(scope.get(
        null,
        null), scope.get(
        null,
        null))
}
