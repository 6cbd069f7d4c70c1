/*
 * Koin definition that builds a SaveQuestionSessionAnswerUseCase from three scope lookups.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.SaveQuestionSessionAnswerUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveQuestionSessionAnswerUseCaseDefinition : Function2<Scope, DefinitionParameters, SaveQuestionSessionAnswerUseCase> {
    /**
     * If any of the three types lacks a default definition, Koin throws and no instance is
     * created.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveQuestionSessionAnswerUseCase = SaveQuestionSessionAnswerUseCase(scope.get(
        null,
        null), scope.get(
        null,
        null), scope.get(
        null,
        null))
}
