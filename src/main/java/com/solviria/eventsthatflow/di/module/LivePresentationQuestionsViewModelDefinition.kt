/*
 * Creates LivePresentationQuestionsViewModel for Koin, taking the presentation id from the first
 * definition parameter and every question use case from the scope.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.ui.component.live_presentation.viewmodel.LivePresentationQuestionsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LivePresentationQuestionsViewModelDefinition : (Scope, DefinitionParameters) -> LivePresentationQuestionsViewModel {
    /**
     * The id is read as Number, so an Int 12 and a Long 12L both give 12L; if the first parameter
     * is missing, resolution fails.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): LivePresentationQuestionsViewModel = LivePresentationQuestionsViewModel(
        presentationId = parameters.component1<Number>().toLong(),
        getQuestionsWithSettingsUseCase = scope.get(),
        saveQuestionVoteUseCase = scope.get(),
        removeQuestionVoteUseCase = scope.get(),
        submitNewQuestionUseCase = scope.get(),
        synchronizeQuestionsUpdates = scope.get(),
    )
}
