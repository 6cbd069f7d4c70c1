/*
 * Builds a SynchronizePresentationQuestionsUpdatesUseCase for Koin. The use case has no
 * constructor arguments, so nothing is read from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.presentation.SynchronizePresentationQuestionsUpdatesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SynchronizePresentationQuestionsUpdatesUseCaseDefinition : Function2<Scope, DefinitionParameters, SynchronizePresentationQuestionsUpdatesUseCase> {
    /**
     * Whether callers share one instance depends on how the module registers this definition, not
     * on this code.
     */
    override fun invoke(
        scope: Scope,
        parameterHolder: DefinitionParameters
    ): SynchronizePresentationQuestionsUpdatesUseCase =
        SynchronizePresentationQuestionsUpdatesUseCase()
}
