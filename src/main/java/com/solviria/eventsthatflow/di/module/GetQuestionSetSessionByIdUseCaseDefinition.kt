/*
 * Koin definition that builds a GetQuestionSetSessionByIdUseCase from four dependencies taken from
 * the scope in constructor order; the lookups run on every invoke, and any sharing depends on how
 * the definition is registered.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.GetQuestionSetSessionByIdUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetQuestionSetSessionByIdUseCaseDefinition : Function2<Scope, DefinitionParameters, GetQuestionSetSessionByIdUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetQuestionSetSessionByIdUseCase = GetQuestionSetSessionByIdUseCase(scope.get(
        null,
        null), scope.get(
        null,
        null), scope.get(
        null,
        null), scope.get(
        null,
        null))
}
