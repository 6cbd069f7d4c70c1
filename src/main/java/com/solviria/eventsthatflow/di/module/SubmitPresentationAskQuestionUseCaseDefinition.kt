/*
 * Builds a SubmitPresentationAskQuestionUseCase for Koin. It passes in one repository, resolved
 * from the scope by the constructor's parameter type.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.presentation.SubmitPresentationAskQuestionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubmitPresentationAskQuestionUseCaseDefinition : Function2<Scope, DefinitionParameters, SubmitPresentationAskQuestionUseCase> {
    /**
     * The lookup happens on each resolution, so which instance is returned follows the
     * repository's own registration.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: DefinitionParameters
    ): SubmitPresentationAskQuestionUseCase =
        SubmitPresentationAskQuestionUseCase(
            repository = scope.get()
        )
}
