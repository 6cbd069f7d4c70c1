/*
 * Creates CommentsViewModel for Koin and picks its repository by the first definition parameter:
 * true resolves the binding named company_feed and false resolves the unqualified one, so each
 * mode needs its own binding registered.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.ui.component.eventfeed.feedcomments.CommentsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CommentsViewModelDefinition : (Scope, DefinitionParameters) -> CommentsViewModel {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): CommentsViewModel = CommentsViewModel(
        repository = scope.get(qualifier = if (parameters.component1<Boolean>()) named("company_feed") else null),
        executors = scope.get(),
        mentionDataUseCase = scope.get(),
    )
}
