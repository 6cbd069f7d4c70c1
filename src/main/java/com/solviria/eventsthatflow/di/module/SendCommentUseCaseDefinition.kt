/*
 * Assembles a SendCommentUseCase for Koin from four dependencies in the scope: the seminar feed
 * remote data store, AmazonTmpUseCase, ResizeFeedImage and the Android Context.
 */
package com.solviria.eventsthatflow.di.module

import android.content.Context

import com.solviria.eventsthatflow.data.repository.datasource.feed.SeminarFeedRemoteDataStore
import com.solviria.eventsthatflow.domain.interactor.AmazonTmpUseCase
import com.solviria.eventsthatflow.domain.interactor.ResizeFeedImage
import com.solviria.eventsthatflow.domain.interactor.SendCommentUseCase

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SendCommentUseCaseDefinition : Function2<Scope, DefinitionParameters, SendCommentUseCase> {
    /**
     * All four lookups run when this is invoked, so a missing binding for any one of them stops
     * the whole construction.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): SendCommentUseCase =
        SendCommentUseCase(
            scope.get<SeminarFeedRemoteDataStore>(),
            scope.get<AmazonTmpUseCase>(),
            scope.get<ResizeFeedImage>(),
            scope.get<Context>()
        )
}
