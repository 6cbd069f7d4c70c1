/*
 * Koin definition that builds a FeedLikeUseCase around the default FeedRepository from the scope;
 * the definition parameters passed in are not read.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.domain.interactor.feed.FeedLikeUseCase
import com.solviria.eventsthatflow.domain.repository.FeedRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FeedLikeUseCaseDefinition : Function2<Scope, DefinitionParameters, FeedLikeUseCase> {
    override fun invoke(scope: Scope, it: DefinitionParameters): FeedLikeUseCase =
        FeedLikeUseCase(scope.get<FeedRepository>())
}
