/*
 * Creates a SaveFeedAnswerUseCase for Koin around the QuestionApiService from the scope, which is
 * looked up on each invocation; definition parameters are ignored.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.data.api.service.QuestionApiService
import com.solviria.eventsthatflow.domain.interactor.feed.SaveFeedAnswerUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveFeedAnswerUseCaseDefinition : Function2<Scope, DefinitionParameters, SaveFeedAnswerUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): SaveFeedAnswerUseCase =
        SaveFeedAnswerUseCase(scope.get<QuestionApiService>())
}
