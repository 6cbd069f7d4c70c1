/*
 * Builds a GetFeedQuestionStatisticUseCase for Koin from the QuestionApiService in the scope, the
 * same service SaveFeedAnswerUseCaseDefinition resolves; definition parameters go unused.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.api.service.QuestionApiService
import com.solviria.eventsthatflow.domain.interactor.feed.GetFeedQuestionStatisticUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetFeedQuestionStatisticUseCaseDefinition : Function2<Scope, DefinitionParameters, GetFeedQuestionStatisticUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetFeedQuestionStatisticUseCase =
        GetFeedQuestionStatisticUseCase(
            scope.get<QuestionApiService>()
        )
}
