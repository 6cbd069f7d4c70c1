/*
 * Builds a SendThreadUseCase for Koin by resolving four collaborators into locals and passing them
 * positionally. The definition parameters are ignored.
 */
package com.solviria.eventsthatflow.di.module

import android.content.Context
import com.solviria.eventsthatflow.data.repository.datasource.feed.SeminarFeedRemoteDataStore
import com.solviria.eventsthatflow.domain.interactor.AmazonTmpUseCase
import com.solviria.eventsthatflow.domain.interactor.ResizeFeedImage
import com.solviria.eventsthatflow.domain.interactor.SendThreadUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Resolves an AmazonTmpUseCase, so it depends on the definition in AmazonTmpUseCaseDefinition
 * being registered too.
 */
internal object SendThreadUseCaseDefinition : Function2<Scope, DefinitionParameters, SendThreadUseCase> {
  override fun invoke(scope: Scope, params: DefinitionParameters): SendThreadUseCase {
    // Dependencies are resolved into locals in constructor order. Keep them matching the
    // SendThreadUseCase parameter order, since a swap of two same-typed arguments would still
    // compile.
    val amazonTmpUseCase = scope.get<AmazonTmpUseCase>(null, null)
    // The image resizer and the remote store are also unqualified lookups, so each needs a default
    // binding.
    val image = scope.get<ResizeFeedImage>(null, null)
    val store = scope.get<SeminarFeedRemoteDataStore>(null, null)
    // This needs a Context binding registered in the scope; it has no qualifier.
    val context = scope.get<Context>(null, null)
    // All four lookups run before the constructor, so a missing binding fails before any use case
    // is created.
    return SendThreadUseCase(amazonTmpUseCase, image, store, context)
  }
}
