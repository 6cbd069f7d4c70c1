/*
 * Builds a GetPresentationAskedQuestionsWithSettingsUseCase for Koin. It receives the appExecutors
 * dependency and the ask-question repository, both resolved from the scope by type.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.presentation.GetPresentationAskedQuestionsWithSettingsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PresentationAskedQuestionsWithSettingsUseCaseDefinition : Function2<Scope, DefinitionParameters, GetPresentationAskedQuestionsWithSettingsUseCase> {
    /**
     * Koin infers each lookup's type from the constructor parameter it fills. Changing a
     * parameter's type therefore changes which binding is fetched.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: DefinitionParameters
    ): GetPresentationAskedQuestionsWithSettingsUseCase =
        GetPresentationAskedQuestionsWithSettingsUseCase(
            appExecutors = scope.get(),
            askQuestionRepository = scope.get()
        )
}
