/*
 * Builds a GetFeedUseCase for Koin from two FeedRepository bindings: the unqualified one as first
 * argument and the one named "company_feed" as second, so swapping them hands each parameter the
 * other repository.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.feed.GetFeedUseCase
import com.solviria.eventsthatflow.domain.repository.FeedRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GetFeedUseCaseDefinition : Function2<Scope, DefinitionParameters, GetFeedUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetFeedUseCase =
        GetFeedUseCase(
            scope.get<FeedRepository>(),
            scope.get<FeedRepository>(named("company_feed"))
        )
}
