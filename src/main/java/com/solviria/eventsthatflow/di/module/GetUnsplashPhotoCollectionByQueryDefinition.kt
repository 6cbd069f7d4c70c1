/*
 * Builds a GetUnsplashPhotoCollectionByQuery for Koin by resolving AppExecutors and the Unsplash
 * repository from the given scope and passing them to its constructor.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.unsplash.GetUnsplashPhotoCollectionByQuery
import com.solviria.eventsthatflow.domain.repository.unsplash.UnsplashRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetUnsplashPhotoCollectionByQueryDefinition :
  Function2<Scope, DefinitionParameters, GetUnsplashPhotoCollectionByQuery> {
  override fun invoke(
    scope: Scope,
    definitionParameters: DefinitionParameters
  ): GetUnsplashPhotoCollectionByQuery {
    val appExecutors: AppExecutors = scope.get(AppExecutors::class, null, null)
    // The repository is looked up by its interface type with no qualifier, so the use case queries
    // whichever UnsplashRepository implementation Koin binds; if none exists, Koin throws and this
    // factory fails.
    val unsplashRepository: UnsplashRepository = scope.get(UnsplashRepository::class, null, null)
    return GetUnsplashPhotoCollectionByQuery(appExecutors, unsplashRepository)
  }

}
