/*
 * Builds a GetContentNotesUseCase for Koin by resolving AppExecutors and ContentRepository from
 * the given scope and passing them to its constructor.
 */
package com.solviria.eventsthatflow.di.module

import com.solviria.eventsthatflow.di.AppExecutors
import com.solviria.eventsthatflow.domain.interactor.content.GetContentNotesUseCase
import com.solviria.eventsthatflow.domain.repository.ContentRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetContentNotesUseCaseDefinition:
  Function2<Scope, DefinitionParameters, GetContentNotesUseCase> {
  override fun invoke(
    scope: Scope,
    definitionParameters: DefinitionParameters
  ): GetContentNotesUseCase {
    val appExecutors: AppExecutors = scope.get(AppExecutors::class, null, null)
    // This resolves the same unqualified ContentRepository type as the delete and save note
    // factories, so all three use cases see whatever instance Koin binds to that type.
    val repository: ContentRepository = scope.get(ContentRepository::class, null, null)
    return GetContentNotesUseCase(appExecutors, repository)
  }

}
