/*
 * Builds a RemovePresentationsVoteForAskedQuestionUseCase for Koin. Its one repository is resolved
 * from the scope by the constructor's parameter type.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.presentation.RemovePresentationsVoteForAskedQuestionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemovePresentationsVoteForAskedQuestionUseCaseDefinition : Function2<Scope, DefinitionParameters, RemovePresentationsVoteForAskedQuestionUseCase> {
    /**
     * Takes the same kind of repository lookup as the save and submit definitions, so all three
     * depend on the same binding.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: DefinitionParameters
    ): RemovePresentationsVoteForAskedQuestionUseCase =
        RemovePresentationsVoteForAskedQuestionUseCase(
            repository = scope.get()
        )
}
