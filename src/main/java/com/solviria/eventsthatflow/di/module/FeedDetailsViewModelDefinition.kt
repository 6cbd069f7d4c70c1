/*
 * Creates FeedDetailsViewModel for Koin by resolving its four feed use cases from the scope by
 * type; it ignores the definition parameters, so callers need not pass any.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.ui.component.eventfeed.details.FeedDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FeedDetailsViewModelDefinition : (Scope, DefinitionParameters) -> FeedDetailsViewModel {

    override fun invoke(
        scope: Scope,
        it: DefinitionParameters,
    ): FeedDetailsViewModel = FeedDetailsViewModel(
        getFeedUseCase = scope.get(),
        getFeedQuestionStatisticUseCase = scope.get(),
        saveFeedAnswerUseCase = scope.get(),
        feedLikeUseCase = scope.get(),
    )
}
