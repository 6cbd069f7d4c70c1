/*
 * Builds a SavePresentationsVoteForAskedQuestionUseCase for Koin. It supplies the single
 * repository the use case needs, resolved by type.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.presentation.SavePresentationsVoteForAskedQuestionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SavePresentationsVoteForAskedQuestionUseCaseDefinition : Function2<Scope, DefinitionParameters, SavePresentationsVoteForAskedQuestionUseCase> {
    /**
     * A missing repository binding makes scope.get throw when this definition is resolved.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: DefinitionParameters
    ): SavePresentationsVoteForAskedQuestionUseCase =
        SavePresentationsVoteForAskedQuestionUseCase(
            repository = scope.get()
        )
}
